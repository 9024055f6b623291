/*
 * Settings screen view that shows the version, upgrade state and cache size, and opens dialogs for
 * about, feedback, cache clearing, upgrade, download and install. User actions go through small
 * callback classes to the presenter, which calls back through the SettingView methods. The
 * presenter must be set via setPresenter before initViews runs, since initViews calls start and
 * loadCacheSize on it. Most dialogs are built once and reshown later. The alert and download
 * dialogs are rebuilt each time after the previous one is dismissed.
 */
package cn.zj189.cloudsale.module.setting;

import android.content.Intent;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.module.passwordmodify.LoginPasswordModifyActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.TaskManager;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.SwitchView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.tencent.bugly.beta.UpgradeInfo;

/**
 * 设置
 */
public class SettingFragment extends BaseFragment implements SettingView {


    /**
     * Set by the presenter's constructor through setPresenter. It is package-visible so the
     * callback classes can reach it.
     */
    SettingPresenter presenter;
    /**
     * Each dialog starts null and is created on first use, so it can be reshown or dismissed
     * later.
     */
    private MaterialDialog loadingDialog, downloadDialog, installDialog, upgradeDialog, feedbackDialog, aboutDialog, alertDialog;
    private TextView versionText, upgradeText, cacheSizeText;
    private EditText feedbackInput;
    private SwitchView commissionSwitch; // 佣金开关

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    public void showUpgradeDialog() {
        if (upgradeDialog == null) {
            // The upgrade info is dereferenced here, so onClick calls this only when hasUpgrade is
            // true. The builder's show() displays the dialog on first creation, and the later
            // show() redisplays it on later calls.
            UpgradeInfo upgradeInfo = presenter.getUpgradeInfo();
            upgradeDialog = new MaterialDialog.Builder(context)
                    .title("升级信息")
                    .content(upgradeInfo.newFeature + "\n最新版本号：【" + upgradeInfo.versionName + "】")
                    .negativeText("下载升级包")
                    .positiveText("应用宝升级")
                    .onNegative(new StartDownloadCallback(this))
                    .onPositive(new OpenAppStoreCallback(this))
                    .cancelable(false)
                    .show();
        }
        upgradeDialog.show();
    }

    public void showFeedbackDialog() {
        if (feedbackDialog == null) {
            // The input field is created together with the dialog. getFeedbackText and
            // clearFeedbackInput therefore treat a null field as meaning no dialog yet.
            feedbackInput = new EditText(context);
            feedbackInput.setHint("请填写反馈内容");
            feedbackInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_large));
            feedbackInput.setMaxLines(10);
            // With autoDismiss off, a too-short text leaves the dialog open. Success closes it
            // through dismissFeedbackDialog, and cancel closes it through DismissDialogCallback.
            feedbackDialog = new MaterialDialog.Builder(context)
                    .title("意见反馈")
                    .customView(feedbackInput, true)
                    .positiveText(R.string.dialog_feedback_submit)
                    .negativeText(R.string.cancel)
                    .onPositive(new SubmitFeedbackCallback(this))
                    .onNegative(new DismissDialogCallback(this))
                    .autoDismiss(false)
                    .show();
        }
        feedbackDialog.show();
    }

    public void openPasswordModify() {
        CommonsUtils.to(this, LoginPasswordModifyActivity.class);
    }

    @Override
    public void showInstallDialog() {
        // Opened by the download listener when the download completes. It cannot be cancelled, so
        // the dialog ends only through its confirm button.
        if (installDialog == null) {
            installDialog = new MaterialDialog.Builder(context)
                    .title("安装升级包")
                    .content("是否立即安装最新版本?\n(手动安装请找到 " + FilesPath.APK_PATH + " 文件进行安装)\n如无法正常安装，请尝试使用“应用宝”进行升级。")
                    .positiveText(R.string.button_confirm)
                    .onPositive(new InstallApkCallback(this))
                    .cancelable(false)
                    .show();
        }
        installDialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initViews() {
        commissionSwitch = findView(R.id.setting_commission_switch);
        // A saved state is applied only when one exists. Otherwise the switch keeps its layout
        // state.
        if (SPUtils.contain("COMMISSION_STATUS")) {
            // 默认关闭状态
            commissionSwitch.setOpened((Boolean) SPUtils.get("COMMISSION_STATUS", false));
        }

        // Each id here is handled by a case in onClick below. An id added here needs a matching
        // case there.
        int[] arr = new int[]{R.id.setting_about, R.id.setting_agreement, R.id.setting_feedback, R.id.setting_upgrade,
                R.id.setting_clear_cache, R.id.setting_jiao_yi_mi_ma_modify, R.id.btn_logout};
        setOnClickListeners(this, arr);
        versionText = findView(R.id.setting_version_text);
        upgradeText = findView(R.id.setting_upgrade_text);
        cacheSizeText = findView(R.id.setting_clear_cache_size);
        setupLongClick();
        // start writes the version and upgrade text, so the text views must be looked up before
        // this call.
        presenter.start();
        presenter.loadCacheSize();
    }

    private void setupLongClick() {
        View viewAgreement = findView(R.id.setting_agreement);
        viewAgreement.setOnLongClickListener(new RuntimeLongClickListener(this));
    }

    private void showClearCacheDialog() {
        // Built fresh each time with item 0 preselected. The item order must match the indices
        // CacheCleanTask switches on: 0 for files, 1 for preferences.
        new MaterialDialog.Builder(context)
                .title("清空缓存")
                .items(R.array.items_clear_cache_list)
                .itemsCallbackMultiChoice(new Integer[]{0}, new CacheSelectionCallback(this))
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public void clearFeedbackInput() {
        if (feedbackInput != null) {
            feedbackInput.setText("");
        }
    }

    @Override
    public void showAlert(String reason) {
        // The previous alert is dismissed first, so repeated alerts do not stack.
        dismissAlertDialog();
        alertDialog = new MaterialDialog.Builder(context)
                .title("提醒")
                .content(reason)
                .positiveText(R.string.confirm)
                .show();
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void showCacheSize(String formatSize) {
        // Receives the formatted total from loadCacheSize, or 0KB when measuring failed.
        cacheSizeText.setText(formatSize);
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showDownloadDialog() {
        // Dismissing the old dialog also cancels the presenter's current download.
        dismissDownloadDialog();
        downloadDialog = new MaterialDialog.Builder(context)
                .title("下载中")
                .progress(true, 0)
                .negativeText(R.string.hide)
                .cancelable(false)
                .onNegative(new HideDialogCallback(this))
                .autoDismiss(false)
                .show();
    }

    public void showAboutDialog() {
        if (aboutDialog == null) {
            aboutDialog = new MaterialDialog.Builder(context)
                    .title("关于我们")
                    .customView(R.layout.dialog_custom_view_about, true)
                    .positiveText("确定")
                    .show();
        }
        aboutDialog.show();
    }

    @Override
    public String getFeedbackText() {
        if (feedbackInput != null) {
            // Before the feedback dialog exists this returns an empty string, which submitFeedback
            // rejects as too short.
            return feedbackInput.getText().toString().trim();
        } else {
            return "";
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_about:
                showAboutDialog();
                break;
            case R.id.setting_agreement:
                showAgreement();
                break;
            case R.id.setting_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.btn_logout:
                // Logout starts the login screen in a new, cleared task and then closes the
                // activities TaskManager tracks.
                Intent intent = new Intent(context, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                TaskManager.getInstance().closeAll();
                break;
            case R.id.setting_jiao_yi_mi_ma_modify:
                openPasswordModify();
                break;
            case R.id.setting_feedback:
                showFeedbackDialog();
                break;
            case R.id.setting_upgrade:
                // Without upgrade info from start, the button does nothing.
                if (presenter.hasUpgrade()) {
                    showUpgradeDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying cancels any download, then saves the switch state and sends the commission
        // broadcast.
        if (presenter != null) {
            presenter.destroy();
        }
        // 是否开启佣金
        SPUtils.save("COMMISSION_STATUS", commissionSwitch.isOpened());
        CommonsUtils.sendBroadCast(context, "BROADCAST_COMMISSION_SHOW");
    }

    @Override
    public void showVersion(String version) {
        versionText.setText(version);
    }

    @Override
    public void showLoading() {
        // Built once and reused. It cannot be cancelled by the user, so each showLoading needs a
        // matching hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(context)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0).show();
        }
        loadingDialog.show();
    }

    @Override
    public void setPresenter(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showUpgradeInfo(String upgradeInfo) {
        // The text can hold the HTML font markup built in start, which is why it goes through
        // Html.fromHtml.
        upgradeText.setText(Html.fromHtml(upgradeInfo));
    }

    private void dismissAlertDialog() {
        UIHelper.safeDismissDialog(alertDialog);
    }

    @Override
    public void dismissDownloadDialog() {
        // Closing this dialog always cancels the presenter's current download as well. Nothing
        // happens before the dialog has first been created.
        if (downloadDialog != null) {
            presenter.cancelDownload();
            UIHelper.safeDismissDialog(downloadDialog);
        }
    }

    @Override
    public void dismissFeedbackDialog() {
        UIHelper.safeDismissDialog(feedbackDialog);
    }

    public void showAgreement() {
        UIHelper.showAgreement();
    }
}

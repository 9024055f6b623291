/*
 * Runs the login screen. When views are built it restores the last phone number, reports a sign-in
 * visit, asks for runtime permissions and may start a video screen. Clicks go to the presenter
 * (submit, forgotten password) or open other screens. The presenter calls back through LoginView
 * for loading, messages, reportSignIn and login(). login() gates the move to MainActivity on
 * password strength; success saves the phone and makes MainActivity a fresh task.
 */
package cn.zj189.cloudsale.module.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.module.main.MainActivity;
import cn.zj189.cloudsale.module.register.RegisterActivity;
import cn.zj189.cloudsale.module.video.VideoActivity;
import cn.zj189.cloudsale.module.wechatlogin.WechatLoginActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.MediaUtils;
import cn.zj189.cloudsale.util.NumberUtils;
import cn.zj189.cloudsale.util.SPUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;

public class LoginFragment extends BaseFragment implements LoginView {
    /**
     * Package-visible so LoginEnterKeyListener can submit through it; set by setPresenter.
     */
    LoginPresenter presenter;
    private EditText usernameInput;
    private EditText passwordInput;
    /**
     * Holds the latest dialog from showLoading so hideLoading can dismiss it; each showLoading
     * replaces the reference.
     */
    private MaterialDialog loadingDialog;
    private String guestUserId;
    /**
     * Created in initReport with the guest id; reportSignIn adds user fields to this same object.
     */
    ReporterUtils.ReportContent reportContent;

    /**
     * 运行时权限请求
     */
    private void requestPermissions() {
        // A request is made if any one of the six permissions is missing. All six are then asked
        // for together with request code 1, which onRequestPermissionsResult checks.
        boolean canRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean canWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean canUseCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean canLocate = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean canRecord = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean canReadPhone = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        if (!canRead || !canWrite || !canUseCamera || !canLocate || !canRecord || !canReadPhone) {
            // This resolves to the Fragment's two-argument requestPermissions, not to this
            // no-argument method.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    private void initReport() {
        // The guest id seeds the report content before the visit event is sent with it.
        guestUserId = SPUtils.getGuestUserId();
        reportContent
                = ReporterUtils.ReportContent.newInstance().setGuestUserId(guestUserId);
        ReporterUtils.visitSignIn(reportContent);
    }

    /**
     * 用户授权协议同意状态检测
     */
    private void checkAgreement() {
        UIHelper.checkUserAgreementStatus(new TianyiAuthAgreement(this));
    }

    @Override
    public void showLoading() {
        // Any exception while building or showing the dialog is only logged; loadingDialog then
        // keeps its previous value.
        try {
            loadingDialog = new MaterialDialog.Builder(activity).content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses whatever dialog showLoading last stored, which is null if none was ever shown.
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showEmptyUsernameError() {
        UIHelper.showToast("用户名密码不能为空");
    }

    @Override
    public void showNotice() {
        try {
            new MaterialDialog.Builder(activity).title(R.string.dialog_notice)
                    .content(R.string.dialog_notice_content)
                    .positiveText(R.string.str_okay)
                    .cancelable(false)
                    .show();
        } catch (Exception e) {
            LogUtils.e("Exception:%s", e);
        }
    }

    @Override
    public void onLoginSuccess() {
        // Saving only a non-empty phone keeps the remembered number from being wiped; initViews
        // puts it back into the username box.
        if (!getUsername().isEmpty()) {
            SPUtils.save("phone", getUsername());
        }
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK makes MainActivity the root of a fresh task, so back can't
        // return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        finishActivity();
    }

    @Override
    protected void initViews() {
        // The application's user model is reset to null each time the login views are built.
        SKApplication.setUserModel(null);
        usernameInput = findView(R.id.et_login_phone);
        passwordInput = findView(R.id.et_login_ps);
        passwordInput.setOnKeyListener(new LoginEnterKeyListener(this));
        // Prefills the phone saved by onLoginSuccess, or an empty string when none was saved.
        usernameInput.setText((String) SPUtils.get("phone", ""));
        findView(R.id.login_bg).setOnLongClickListener(new RuntimeSwitchListener(this));
        // The background that MainActivity.cacheLoginMedia cached, if any.
        findView(R.id.login_bg).setBackground(Drawable.createFromPath((String) SPUtils.get("LAST_LOGIN_BACKGROUND", "")));
        // The fragment itself handles clicks for all six ids; onClick dispatches them by id.
        setOnClickListeners(this, new int[]{R.id.back, R.id.submit, R.id.tyuser_agree_agreement,
                R.id.login_agree_biz, R.id.login_register, R.id.login_wechat});
        // Reporting runs before the permission request, and reportContent must exist before
        // reportSignIn is called.
        initReport();
        requestPermissions();
        // A null file means no video screen is opened; otherwise VideoActivity starts on top of
        // login with the file as an extra.
        File video = MediaUtils.getVideoFile();
        if (video != null) {
            activity.startActivity(new Intent(activity, VideoActivity.class).putExtra("KEY_VIDEO_PATH", video));
        }
    }

    @Override
    public void login() {
        // A password that fails isRightPassword never reaches onLoginSuccess here; a
        // non-cancelable dialog is shown instead.
        if (!NumberUtils.isRightPassword(getPassword())) {
            // RUNTIME_TEST defaults to false, so with no stored flag the change-only dialog is
            // used; in test mode the user may also continue.
            boolean isTestEnv = (Boolean) SPUtils.get("RUNTIME_TEST", false);
            if (isTestEnv) {
                new MaterialDialog.Builder(activity)
                        .content("您的密码过于简单，请立刻前往修改")
                        .positiveText("继续登陆")
                        .onPositive(new ContinueLoginCallback(this))
                        .negativeText("修改密码")
                        .onNegative(new PasswordModifyCallback(this))
                        .cancelable(false)
                        .show();
            } else {
                new MaterialDialog.Builder(activity)
                        .content("您的密码过于简单，请立刻前往修改")
                        .negativeText("修改密码")
                        .onNegative(new ChangePasswordCallback(this))
                        .cancelable(false)
                        .show();
            }
        } else {
            onLoginSuccess();
        }
    }

    @Override
    public String getPassword() {
        return passwordInput.getText().toString();
    }

    @Override
    public String getUsername() {
        return usernameInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Submit and Enter in the password box both end in submitLogin.
                presenter.submitLogin();
                break;
            case R.id.tyuser_agree_agreement:
                UIHelper.showAgreement();
                break;
            case R.id.back:
                // The forgotten-password link: the presenter opens it from this fragment.
                presenter.attachFragment(this);
                break;
            case R.id.login_register:
                CommonsUtils.to(this, RegisterActivity.class);
                break;
            case R.id.login_wechat:
                CommonsUtils.to(this, WechatLoginActivity.class);
                break;
            case R.id.login_agree_biz:
                // The agreement check runs through UIHelper with a TianyiAuthAgreement callback on
                // this fragment.
                checkAgreement();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Here the presenter is detached before super.onDestroy runs.
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        // Request code 1 is the one requestPermissions uses.
        if (requestCode == 1) {
            // Only grantResults[1] decides the toast. It belongs to CAMERA, the second permission
            // in the request array.
            if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                //用户同意授权拍照
                UIHelper.showToast("成功授权拍照功能");
            } else {
                //用户拒绝授权拍照
                UIHelper.showToast("您已取消授权拍照功能");
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // Each call builds and shows a new dialog; earlier ones are not dismissed.
        new MaterialDialog.Builder(activity).title("提醒").content(msg).positiveText("确定").show();
    }

    @Override
    public void setPresenter(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void reportSignIn(UserModel.UserBean login) {
        // The user id, company id and phone from the login result are added to the content made in
        // initReport, so initViews must have run first.
        reportContent.setUserId(login.getUserid())
                .setCompanyId(login.getCompanyId())
                .setUserPhone(login.getPhone());
        ReporterUtils.userSignInByTYYSuccess(reportContent);
    }
}

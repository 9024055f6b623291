/*
 * Implements the login screen's view. It holds the phone and code inputs, the get-code button, a
 * user-info panel (avatar, nickname, auth status) and two lazily built loading dialogs, and it
 * forwards button clicks to its WechatLoginPresenter. The presenter, subscribers and runnables in
 * this package call its public methods to show dialogs, messages, field errors and countdown
 * state. setPresenter must be called before initViews, because initViews ends by calling
 * loadInitialState. The failure-dialog, loading-dialog and avatar methods catch and log exceptions
 * rather than throwing them.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

public class WechatLoginFragment extends BaseFragment implements WechatLoginView {
    private TextInputEditText phoneInput;
    private EditText codeInput;
    private Button getCodeButton;
    private TextInputLayout phoneLayout;
    private TextInputLayout codeLayout;
    /**
     * Package-private so the dialog button callbacks in this package can reach the presenter;
     * assigned through setPresenter.
     */
    WechatLoginPresenter presenter;

    private TextView authStatusView;
    private ImageView avatarView;
    private TextView nicknameView;
    private LinearLayout userInfoLayout;
    /**
     * General wait dialog: built on the first showLoading call, reused after that, and dismissed
     * by hideLoading.
     */
    private MaterialDialog waitDialog;
    /**
     * Kept apart from waitDialog so the login progress dialog and the general wait dialog are
     * shown and dismissed independently.
     */
    private MaterialDialog loginDialog;

    public static WechatLoginFragment newInstance() {
        return new WechatLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wechat_login;
    }

    @Override
    protected void initViews() {
        userInfoLayout = findView(R.id.cloudsale_linearLayout_userInfo);
        nicknameView = findView(R.id.cloudsale_textView_nickname);
        avatarView = findView(R.id.cloudsale_imageView_avatar);
        authStatusView = findView(R.id.cloudsale_textView_authStatus);
        // Both buttons route their clicks to onClick below, which tells them apart by view id.
        setOnClickListeners(this, new int[]{R.id.cloudsale_btn_getverifycode, R.id.cloudsale_btn_login});
        getCodeButton = findView(R.id.cloudsale_btn_getverifycode);
        phoneLayout = findView(R.id.usernameview);
        codeLayout = findView(R.id.userpwdview);
        phoneInput = findView(R.id.menbername_input);
        codeInput = findView(R.id.userpwd_input);
        // Called last so every view above is bound before the presenter may update it.
        presenter.loadInitialState();
    }

    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cloudsale_btn_getverifycode:
                presenter.requestVerifyCode();
                break;
            case R.id.cloudsale_btn_login:
                presenter.submitLogin();
                break;
        }

    }

    public void setPresenter(WechatLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter's onDestroy runs on every pause, so whatever it releases is gone as soon
        // as the fragment leaves the foreground.
        this.presenter.onDestroy();
    }

    /**
     * "Back" finishes the activity through LoginErrorBackCallback, and "retry" reloads the initial
     * state through LoginErrorRetryCallback. The dialog is cancelable, so dismissing it without a
     * button press does neither.
     */
    public void showLoginFailedDialog() {
        try {
            new MaterialDialog.Builder(this.context).title("提醒")
                    .content("登陆失败，请重试。")
                    .cancelable(true)
                    .positiveText("返回")
                    .onPositive(new LoginErrorBackCallback(this))
                    .negativeText("重试")
                    .onNegative(new LoginErrorRetryCallback(this))
                    .show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }

    }

    /**
     * Same layout as the login-failed dialog, but "retry" calls authorizeWechat through
     * WechatAuthErrorRetryCallback instead of reloading the initial state.
     */
    public void showWechatAuthFailedDialog() {
        try {
            new MaterialDialog.Builder(this.context).title("提醒")
                    .content("微信授权失败，请重试。")
                    .cancelable(true)
                    .positiveText("返回")
                    .onPositive(new WechatAuthErrorBackCallback(this))
                    .negativeText("重试")
                    .onNegative(new WechatAuthErrorRetryCallback(this))
                    .show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }

    }

    public void showLoading() {
        try {
            // Lazy creation: the dialog is built once with this fragment's context, and later
            // calls show the same instance again.
            if(this.waitDialog ==null){
                this.waitDialog = UIHelper.createLoadingDialog(this.context, "请耐心等待");
            }
            this.waitDialog.show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }

    }

    public void showLoginLoadingDialog() {
        try {
            if(this.loginDialog ==null){
                this.loginDialog = UIHelper.createLoadingDialog(this.context, "正在登陆，请稍等");
            }
            this.loginDialog.show();
        } catch (Exception ex) {
            LogUtils.e("Exception:%s", ex);
        }
    }

    public void hideLoading() {
        // waitDialog is still null if showLoading never ran; that value goes straight to
        // UIHelper.safeDismissDialog.
        UIHelper.safeDismissDialog(this.waitDialog);
    }

    public void dismissLoginLoadingDialog(){
        UIHelper.safeDismissDialog(this.loginDialog);
    }

    /**
     * A new dialog with a single OK button is built on every call, and this method has no
     * try/catch around it.
     */
    public void showMessage(String message) {
        new MaterialDialog.Builder(this.context).title("提醒")
                .content(message)
                .cancelable(true)
                .positiveText(R.string.ok)
                .show();
    }

    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    public void showCodeEmptyError() {
        codeLayout.setError("验证码不能为空");
    }

    /**
     * setErrorEnabled(false) removes the error text and its space; a later setError on
     * TextInputLayout turns error display back on.
     */
    public void clearPhoneError() {
        phoneLayout.setErrorEnabled(false);
    }

    public void clearCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    public String getVerifyCode() {
        return codeInput.getText().toString();
    }

    public void disableCodeButton() {
        // setClickable(false) stops taps, and the disabled background shows that state;
        // resetCodeButton reverses both.
        getCodeButton.setClickable(false);
        getCodeButton.setBackgroundResource(R.drawable.rect_button_disable_bg);
    }

    /**
     * Restores clickability, the normal background and the original label, undoing
     * disableCodeButton and any countdown text set through setCodeButtonText.
     */
    public void resetCodeButton() {
        getCodeButton.setClickable(true);
        getCodeButton.setBackgroundResource(R.drawable.rect_button_bg);
        getCodeButton.setText(R.string.get_verification_code);
    }

    public void setCodeButtonText(String text) {
        getCodeButton.setText(text);
    }

    public void startCountdown() {
        // Sends a VerificationCodeCounting message with 99 and 0 as the type and count arguments,
        // no data and no delay; the presenter handles the message from there.
        presenter.sendHandlerMessage(WechatLoginHandlerCode.VerificationCodeCounting, 99, 0, null, 0L);
    }

    public void showAvatar(String url){
        try{
            // The user-info panel is made visible before the image load; if loading throws, the
            // error is logged and a toast is shown instead.
            userInfoLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadCircle(this.context, url, avatarView);
        }catch (Exception ex){
            LogUtils.e("Exception:%s", ex);
            UIHelper.showToast("用户头像获取失败");
        }
    }

    public void showNickname(String nickname){
        userInfoLayout.setVisibility(View.VISIBLE);
        nicknameView.setText(nickname);
    }

    /**
     * Used by LoginSubscriber to show whether the account is authorized yet.
     */
    public void setAuthStatus(String status){
        authStatusView.setText(status);
    }

    public void goBack() {
        // Finishes the hosting activity; used by both dialogs' "back" buttons and by
        // WechatAuthCallback when authorization is cancelled.
        this.finishActivity();
    }
}

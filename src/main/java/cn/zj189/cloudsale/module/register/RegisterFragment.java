/*
 * Registration form view: reads phone, verification code and password from the inputs, shows or
 * clears per-field errors, and drives the verify button and dialogs on the presenter's
 * instructions. Clicks on the register button, the verify button and the agreement link are routed
 * through onClick to the presenter or to the agreement dialog. The presenter arrives through
 * setPresenter, so it must be set before any click or countdown call reaches it. The loading and
 * agreement dialogs are built lazily and reused, while message dialogs are built fresh each time.
 */
package cn.zj189.cloudsale.module.register;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.module.login.LoginActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

/*
注册
 */
public class RegisterFragment extends BaseFragment implements RegisterView {
    private TextInputLayout phoneLayout,codeLayout,passwordLayout;
    private EditText phoneEdit,codeEdit,passwordEdit;
    private Button verifyButton;
    private AppCompatCheckBox agreementCheckBox;
    private MaterialDialog loadingDialog,agreementDialog;
    private RegisterPresenter presenter;

    public static RegisterFragment newInstance(){
        return new RegisterFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }
    /**
     * The agreement dialog wraps a WebView and is created only on the first call; later calls
     * reuse the stored dialog and just show it.
     */
    private void showAgreement(){
        if(agreementDialog==null){
            WebView webView=new WebView(getActivity());

            agreementDialog=new MaterialDialog.Builder(getActivity())
                    .title("爽快云销服务协议")
                    .customView(webView,true)
                    .positiveText("返回")
                    .show();
            // The page is loaded from the app's bundled assets once the dialog holding the WebView
            // exists.
            webView.loadUrl("file:///android_asset/爽快云销用户协议.html");
        }
        agreementDialog.show();
    }
    @Override
    public boolean isAgreementChecked() {
        return agreementCheckBox.isChecked();
    }

    @Override
    public void startCountdown() {
        // Queues an immediate counting tick with arg1 99: the presenter shows 99 seconds, then
        // re-posts 98, 97 and so on at one-second intervals until 0 resets the button.
        presenter.sendMessage(RegisterHandlerCode.VerificationCodeCounting,99,0,null,0);
    }

    @Override
    public void hideCodeError() {
        codeLayout.setErrorEnabled(false);
    }

    @Override
    public void showToast(String msg) {
        UIHelper.showToast(msg);
    }

    @Override
    public void enableVerifyButton() {
        verifyButton.setClickable(true);
        verifyButton.setBackgroundResource(R.drawable.background_color_primary);
        verifyButton.setText(R.string.get_code);
    }

    @Override
    public void hidePhoneError() {
        phoneLayout.setErrorEnabled(false);
    }

    @Override
    public void showPhoneError() {
        phoneLayout.setError("请输入正确的手机号码");
    }

    @Override
    public void disableVerifyButton() {
        // Only blocks clicks and darkens the background; the label is changed by the countdown
        // text instead.
        verifyButton.setClickable(false);
        verifyButton.setBackgroundResource(R.drawable.background_color_dark);
    }

    @Override
    public String getVerifyCode() {
        return codeEdit.getText().toString();
    }

    @Override
    protected void initViews() {

        // This fragment handles clicks for all three ids, which onClick dispatches by id.
        setOnClickListeners(this,new int[]{R.id.btn_register,R.id.btn_verify_code,R.id.tv_agreement});

        phoneEdit=findView(R.id.et_phone);
        codeEdit=findView(R.id.et_code);
        passwordEdit=findView(R.id.et_password);
        agreementCheckBox=findView(R.id.cb_agreement);
        phoneLayout=findView(R.id.text_input_phone);
        codeLayout=findView(R.id.text_input_code);
        passwordLayout=findView(R.id.text_input_password);
        verifyButton=findView(R.id.btn_verify_code);
    }

    @Override
    public String getPhone() {
        return phoneEdit.getText().toString();
    }

    @Override
    public void onRegisterSuccess() {
        // Opens the login screen and finishes the host activity so the registration screen is
        // closed afterwards.
        CommonsUtils.to(this,LoginActivity.class);
        finishActivity();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public void hideLoading() {
        // There is nothing to dismiss when showLoading has never built the dialog.
        if(this.loadingDialog!=null){
            UIHelper.safeDismissDialog(loadingDialog);
        }
    }

    @Override
    public void showVerifyCodeError() {
        codeLayout.setError("请输入正确的验证码");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_agreement:
                showAgreement();
                break;
            case R.id.btn_verify_code:
                presenter.requestVerifyCode();
                break;
            case R.id.btn_register:
                presenter.onRegisterClick();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        // Each message builds and shows a new dialog.
        new MaterialDialog.Builder(context)
                .title("提醒")
                .content(message)
                .cancelable(true)
                .positiveText(R.string.sure)
                .show();
    }


    @Override
    public void showLoading() {
        // Built once as a non-cancelable indeterminate progress dialog and reused on later calls.
        if(loadingDialog==null) {
            loadingDialog = new MaterialDialog.Builder(context)
                    .content("请耐心等待")
                    .cancelable(false)
                    .progress(true, 0)
                    .show();
        }
        loadingDialog.show();
    }

    @Override
    public void showPasswordError() {
        passwordLayout.setError("请输入6到20位的登陆密码");
    }

    @Override
    public void hidePasswordError() {
        // Disabling error display removes the error text that setError put up.
        passwordLayout.setErrorEnabled(false);

    }

    @Override
    public void setPresenter(RegisterPresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void setVerifyButtonText(String text) {
        this.verifyButton.setText(text);

    }
}

/*
 * View operations the presenter and subscribers call: reading inputs, field errors, the send-code
 * button and countdown text, dialogs, loading state and finishing after a successful reset.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import cn.zj189.cloudsale.base.BaseView;

public interface ForgetPasswordView extends BaseView<ForgetPasswordPresenter> {

    /**
     * Begins the send-code countdown; VerifyCodeSubscriber calls it as soon as the request
     * subscribes.
     */
    void startCountdown();

    /**
     * 获取验证码
     */
    String getVerifyCode();

    void enableSendCodeButton();

    void clearPhoneError();

    void showPhoneError();

    void disableSendCodeButton();

    void showMessage(String msg);

    String getPhone();

    void setSendCodeText(String msg);

    void onResetSuccess();

    String getPassword();

    void hideLoading();

    void showLoading();

}

/*
 * Operations the presenter drives on the registration screen: reading the phone, code and password
 * inputs, toggling per-field errors, enabling, disabling and relabelling the verify button,
 * showing loading, toasts and message dialogs, and moving on after success.
 */
package cn.zj189.cloudsale.module.register;

import cn.zj189.cloudsale.base.BaseView;

public interface RegisterView extends BaseView<RegisterPresenter> {
    public boolean isAgreementChecked();
    public void startCountdown();
    public void hideCodeError();
    public void showToast(String msg);
    public void enableVerifyButton();
    public void hidePhoneError();
    public void showPhoneError();
    public void disableVerifyButton();
    public String getVerifyCode();
    public String getPhone();
    public void setVerifyButtonText(String text);
    public void onRegisterSuccess();
    public String getPassword();
    public void hideLoading();
    public void showVerifyCodeError();
    public void showMessage(String msg);
    public void showLoading();
    public void showPasswordError();
    public void hidePasswordError();
}

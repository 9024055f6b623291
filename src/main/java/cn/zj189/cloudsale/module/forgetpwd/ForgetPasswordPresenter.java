/*
 * Operations the recovery form calls on its presenter: post handler messages, request a
 * verification code and submit the reset.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import cn.zj189.cloudsale.base.BasePresenter;

public interface ForgetPasswordPresenter extends BasePresenter {

    void sendHandlerMessage(ForgetPasswordHandlerCode code, int arg1, int arg2, Object obj, long delayMillis);

    void requestVerifyCode();

    void submitPasswordReset();

}

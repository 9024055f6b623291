/*
 * Actions the registration view calls on its presenter, plus sendMessage for queuing handler
 * messages identified by a RegisterHandlerCode.
 */
package cn.zj189.cloudsale.module.register;

import cn.zj189.cloudsale.base.BasePresenter;

public interface RegisterPresenter extends BasePresenter {

    public void sendMessage(RegisterHandlerCode code, int arg1, int arg2, Object obj, long delayMillis);
    public void requestVerifyCode();
    public void onRegisterClick();
    public void doRegister();
}

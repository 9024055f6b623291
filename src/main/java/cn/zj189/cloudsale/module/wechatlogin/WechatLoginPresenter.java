/*
 * Presenter contract for the WeChat login screen: the steps the fragment and its callbacks
 * trigger, plus sendHandlerMessage for queuing messages, optionally delayed, to the presenter's
 * handler.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.base.BasePresenter;

public interface WechatLoginPresenter extends BasePresenter {

    void loadInitialState();
    void authorizeWechat();
    void requestVerifyCode();
    void submitLogin();
    void bindWechat();

    void sendHandlerMessage( WechatLoginHandlerCode code, int type, int count, Object data, long delayMills);

}

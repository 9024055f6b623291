/*
 * Receives the outcome of the WeChat authorization started by WechatAuthorizeRunnable. Cancel
 * hides the wait dialog and leaves the screen. Error hides it and offers the login-failed dialog.
 * Success stores unionId and openId on the presenter and posts an UpdateUserInfoRunnable to the
 * presenter's handler.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.sharesdk.framework.Platform;
import cn.zj189.cloudsale.util.ShareUtil;

class WechatAuthCallback implements ShareUtil.AuthCallBack {
    final WechatAuthorizeRunnable owner;
    WechatAuthCallback(WechatAuthorizeRunnable owner){
        this.owner = owner;
    }

    /**
     * 用户取消授权时触发
     */
    @Override
    public void onCancel( Platform platform) {
        this.owner.presenter.loginFragment.hideLoading();
        this.owner.presenter.loginFragment.goBack();
    }

    /**
     * 出现异常时触发
     */
    @Override
    public void onError( Platform platform,  Throwable throwable) {
        this.owner.presenter.loginFragment.hideLoading();
        this.owner.presenter.loginFragment.showLoginFailedDialog();
    }

    /**
     * 授权成功后触发
     */
    @Override
    public void onSuccess( Platform platform,  String nickname,  String avatarUrl,  String unionId,  String openId) {
        System.out.println(String.format("授权信息:name='%s',icon='%s',openId='%s'", nickname, avatarUrl, openId));
        // Both ids are set before the runnable is posted, so they are already in place when that
        // runnable calls authorizeWechat.
        this.owner.presenter.unionId = unionId;
        this.owner.presenter.openId = openId;
        this.owner.presenter.handler.post(new UpdateUserInfoRunnable(this, nickname, avatarUrl));
    }
}

/*
 * Runnable that starts WeChat authorization through the ShareUtil singleton, using the login
 * fragment's activity and a WechatAuthCallback that reports back to this runnable's presenter.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.util.ShareUtil;

class WechatAuthorizeRunnable implements Runnable{
    final WechatLoginPresenter2 presenter;

    WechatAuthorizeRunnable(WechatLoginPresenter2 presenter){
        this.presenter = presenter;
    }

    @Override
    public void run() {
        ShareUtil.Companion.getInstance().weiXinAuthorize(presenter.loginFragment.getActivity(), new WechatAuthCallback(this));
    }
}

/*
 * Drives a verification-code request. When subscribed, it disables the get-code button and starts
 * the countdown. specialHandler then either resets the countdown and shows the server's message
 * for a nonzero status, or shows a code-sent notice for 0. An error resets the button and shows a
 * could-not-get-code message.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import cn.zj189.cloudsale.model.VerifyModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import io.reactivex.disposables.Disposable;

class VerifyCodeSubscriber extends RxSubscriber<VerifyModel> {
    final WechatLoginPresenter2 presenter;

    VerifyCodeSubscriber(WechatLoginPresenter2 presenter, boolean showLoading, boolean isCancel) {
        super(showLoading, isCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        this.presenter.loginFragment.resetCodeButton();
        this.presenter.loginFragment.showMessage("无法获取验证码，请稍后再试。");
    }

    @Override
    protected void _onNext(VerifyModel data) {
        presenter.loginFragment.showMessage("验证码已发送至该手机,请注意查收。");
    }

    @Override
    protected void specialHandler(VerifyModel data) {
        int status = data.getStatus();
        // A nonzero status shows the server's own message text and stops the countdown, so the
        // user can ask again.
        if(status != 0){
            presenter.resetCountdown();
            presenter.loginFragment.showMessage(data.getMessage());
        }else{
            presenter.loginFragment.showMessage("验证码已发送至该手机,请注意查收。");
        }
    }

    @Override
    public void onSubscribe( Disposable disposable) {
        // The base subscription runs first; the button lock and countdown then start as soon as
        // the request is subscribed, before any reply arrives.
        super.onSubscribe(disposable);
        presenter.loginFragment.disableCodeButton();
        presenter.loginFragment.startCountdown();
    }
}

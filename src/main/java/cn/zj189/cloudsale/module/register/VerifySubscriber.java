/*
 * Tracks the verification-code request: subscribing disables the verify button and starts the
 * countdown, a nonzero status or an error resets it so the user can ask again, and a successful
 * response tells the user the code was sent.
 */
package cn.zj189.cloudsale.module.register;

import cn.zj189.cloudsale.model.VerifyModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import io.reactivex.disposables.Disposable;

class VerifySubscriber extends RxSubscriber<VerifyModel> {
    final RegisterPresenterImpl presenter;
    VerifySubscriber(RegisterPresenterImpl presenter,boolean isShowLoading,boolean hasError){
        super(isShowLoading,hasError);
        this.presenter=presenter;
    }
    @Override
    protected void _onError() {
        presenter.resetCountdown();
        presenter.view.enableVerifyButton();
        presenter.view.showMessage("无法获取验证码，请稍后再试。");
    }

    @Override
    protected void _onNext(VerifyModel model) {
        presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
    }

    @Override
    protected void specialHandler(VerifyModel model) {
        if(model.getStatus()!=0){//访问失败
            presenter.resetCountdown();
            presenter.view.showMessage(model.getMessage());
        }else{
            presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
        }

    }

    /**
     * The countdown starts when the request is subscribed, before any response, so repeat taps are
     * blocked while it is in flight.
     */
    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        presenter.view.disableVerifyButton();
        presenter.view.startCountdown();
    }
}

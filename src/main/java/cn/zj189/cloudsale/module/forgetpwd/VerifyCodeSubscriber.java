package cn.zj189.cloudsale.module.forgetpwd;

import cn.zj189.cloudsale.model.VerifyModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import io.reactivex.disposables.Disposable;

/**
 * Handles the verification-code request. The send button is disabled and the countdown started as
 * soon as the request subscribes, before any response arrives. A failed request re-enables the
 * button, and a non-zero status stops the countdown and shows the server's message.
 */
class VerifyCodeSubscriber extends RxSubscriber<VerifyModel> {
	final ForgetPasswordPresenterImpl presenter;

	VerifyCodeSubscriber(ForgetPasswordPresenterImpl presenter, boolean showLoading, boolean showError) {
		super(showLoading, showError);
		this.presenter = presenter;
	}

	@Override
	protected void _onError() {
		presenter.view.enableSendCodeButton();
		presenter.view.showMessage("无法获取验证码，请稍后再试。");
	}

	@Override
	protected void _onNext(VerifyModel resultData) {
		presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
	}

	@Override
	public void onSubscribe(Disposable d) {
		super.onSubscribe(d);
		// Runs before any response arrives, which blocks repeat taps while the request is in
		// flight.
		presenter.view.disableSendCodeButton();
		presenter.view.startCountdown();
	}

	@Override
	protected void specialHandler(VerifyModel resultData) {
		int status = resultData.getStatus();
		if (status == 0) {
			presenter.view.showMessage("验证码已发送至该手机,请注意查收。");
		} else {
			// Stopping the countdown re-enables the button right away so the user can ask for a
			// new code.
			presenter.stopCountdown();
			presenter.view.showMessage(resultData.getMessage());
		}
	}
}

/*
 * Interprets the server reply to a payment request by its status code in specialHandler; _onNext
 * does nothing. Status 0 shows the cash-on-delivery or free-order success for those pay types. For
 * any other pay type it passes the returned string to startPingppPayment. Any status other than 0
 * or 30005 shows the server message.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PayResultSubscriber extends RxSubscriber<Response<String>> {

	final ConfirmPaymentPresenter presenter;
	final String payType;

	PayResultSubscriber(ConfirmPaymentPresenter presenter, boolean showLoading, boolean showError, String payType) {
		super(showLoading, showError);
		this.presenter = presenter;
		this.payType = payType;
	}

	@Override
	protected void _onError() {
	}

	@Override
	protected void specialHandler(Response<String> response) {
		if (response.getStatus() == 0) {
			if ("cod".equals(payType)) {
				presenter.view.showCodOrderSuccess();
			} else if ("free".equals(payType)) {
				presenter.view.showFreeOrderSuccess();
			} else {
				presenter.startPingppPayment(response.getResult());
			}
		} else if (response.getStatus() == 30005) {
			if ("cod".equals(payType)) {
				presenter.view.showCodOrderSuccess();
			} else if ("free".equals(payType)) {
				presenter.view.showFreeOrderSuccess();
			}
		} else {
			presenter.view.showErrorMessage(response.getMessage());
		}
	}

	@Override
	protected void _onNext(Response<String> stringResponse) {

	}

	@Override
	protected void hideLoading() {
		presenter.view.hideLoading();
	}

	@Override
	protected void showLoading() {
		presenter.view.showLoading();
	}
}

/*
 * Shows the QR code from a QR-code payment reply. specialHandler passes the trade info's QR code
 * to the view on status 0 and shows the server message otherwise.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.model.PayOldQrCodeModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class QrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {

	final ConfirmPaymentPresenter presenter;

	QrCodeSubscriber(ConfirmPaymentPresenter presenter, boolean showLoading, boolean showError) {
		super(showLoading, showError);
		this.presenter = presenter;
	}

	@Override
	protected void specialHandler(PayOldQrCodeModel payOldQrCodeModel) {
		if (payOldQrCodeModel.getStatus() == 0) {
			// On status 0 the result and its trade info are dereferenced without null checks.
			presenter.view.showQrCode(payOldQrCodeModel.getResult().getTrade_info().getQrCode());
		} else {
			presenter.view.showErrorMessage(payOldQrCodeModel.getMessage());
		}
	}

	@Override
	protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {
		// nothing
	}

	@Override
	protected void _onError() {
		// nothing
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

/*
 * Handles the reply to the QR code request from fetchOldQrCode. Only specialHandler acts. Status 0
 * passes the QR code found in the result's trade info to view.launchBestpay, and any other status
 * sends the server message to showError, which opens order detail with status 23. _onNext and
 * _onError have empty bodies.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import cn.zj189.cloudsale.model.PayOldQrCodeModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PaymentQrSubscriber extends RxSubscriber<PayOldQrCodeModel> {

    final PaymentMethodPresenterImpl presenter;

    PaymentQrSubscriber(PaymentMethodPresenterImpl presenter, boolean isShow, boolean canCancel) {
        super(isShow, canCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {

    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void specialHandler(PayOldQrCodeModel model) {
        if (model.getStatus() == 0) {
            presenter.view.launchBestpay(model.getResult().getTrade_info().getQrCode());
        } else {
            presenter.view.showError(model.getMessage());
        }
    }
}

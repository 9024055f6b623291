/*
 * Handles the reply to a charge request from PaymentMethodPresenterImpl.chargePayment. It keeps
 * the chosen payment type and payment number for when the reply arrives. All outcome handling is
 * in specialHandler, and _onNext and _onError have empty bodies.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PaymentChargeSubscriber extends RxSubscriber<Response<String>> {

    final PaymentMethodPresenterImpl presenter;
    final String paymentType;
    final String paymentSn;

    PaymentChargeSubscriber(PaymentMethodPresenterImpl presenter, boolean isShow, boolean canCancel, String paymentType, String paymentSn) {
        super(isShow, canCancel);
        this.presenter = presenter;
        this.paymentType = paymentType;
        this.paymentSn = paymentSn;
    }

    @Override
    protected void _onNext(Response<String> s) {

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

    /**
     * With status 0, type "cod" calls onCodOrderPlaced, and any other type treats the result
     * string as a Pingpp charge and starts that payment. A non-zero status sends the server
     * message to showError.
     */
    @Override
    protected void specialHandler(Response<String> response) {
        if (response.getStatus() == 0) {
            if ("cod".equals(paymentType)) {
                presenter.view.onCodOrderPlaced();
            } else {
                presenter.startPingppPayment(response.getResult(), paymentSn);
            }
        } else {
            presenter.view.showError(response.getMessage());
        }
    }
}

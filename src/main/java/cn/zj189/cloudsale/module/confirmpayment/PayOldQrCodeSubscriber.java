/*
 * Receives a PayOldQrCodeModel reply on behalf of a ConfirmPaymentPresenter and shows and hides
 * loading through that presenter's view. The order number and QR code go to the same view.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.model.PayOldQrCodeModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * Passes the order number and QR code from the server reply to the view's updateRemark.
 */
class PayOldQrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {

    /**
     * Only its view is used, for the update and for both loading calls.
     */
    final ConfirmPaymentPresenter presenter;

    PayOldQrCodeSubscriber(ConfirmPaymentPresenter presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PayOldQrCodeModel payOldQrCodeModel) {
        // Only the reply itself is checked for null; the result and trade info inside it are
        // expected to be present.
        if (payOldQrCodeModel != null) {
            PayOldQrCodeModel.ResultBean.TradeInfoBean tradeInfoBean = payOldQrCodeModel.getResult().getTrade_info();
            presenter.view.updateRemark(tradeInfoBean.getOrderSn(), tradeInfoBean.getQrCode());
        }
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

}

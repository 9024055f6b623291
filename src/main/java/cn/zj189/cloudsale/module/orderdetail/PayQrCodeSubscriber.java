/*
 * Receives the payment response for an order and hands the QR code from its trade info to the
 * view's notice display. Loading is shown and hidden on the order detail view.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.PayOldQrCodeModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PayQrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {

    final OrderDetailPresenter presenter;

    PayQrCodeSubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PayOldQrCodeModel data) {
        if (data != null) {
            PayOldQrCodeModel.ResultBean.TradeInfoBean tradeInfo = data.getResult().getTrade_info();
            presenter.view.showNotice(tradeInfo.getQrCode());
        }
    }

    /**
     * No message is shown on error.
     */
    @Override
    protected void _onError() {
    }

}

/*
 * Delivers the response to a stored-QR-code request to the payment view. Loading callbacks go to
 * the view's dialog, and the QR string in the result's trade info goes to showQrCode.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import cn.zj189.cloudsale.model.PayOldQrCodeModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class OldQrCodeSubscriber extends RxSubscriber<PayOldQrCodeModel> {
    final PayPresenterImpl presenter;

    OldQrCodeSubscriber(PayPresenterImpl payPresenterImpl, boolean showLoadingDialog, boolean isCancelable) {
        super(showLoadingDialog, isCancelable);
        presenter = payPresenterImpl;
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
    protected void _onNext(PayOldQrCodeModel oldQrCodeModel) {
        presenter.view.showQrCode(oldQrCodeModel.getResult().getTrade_info().getQrCode());
    }

    @Override
    protected void _onError() {

    }
}

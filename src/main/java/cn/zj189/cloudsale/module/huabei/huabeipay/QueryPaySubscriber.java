/*
 * Passes payment status results to the view's onPayQueried and forwards the base subscriber's
 * loading callbacks to the same view.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import cn.zj189.cloudsale.model.PayQueryModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class QueryPaySubscriber extends RxSubscriber<PayQueryModel> {
    final PayPresenterImpl presenter;

    QueryPaySubscriber(PayPresenterImpl payPresenterImpl, boolean showLoadingDialog, boolean isCancelable) {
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
    protected void _onNext(PayQueryModel queryModel) {
        // A null model is dropped, so the view gets no callback and the current sub-order stays as
        // it is.
        if (queryModel != null) {
            presenter.view.onPayQueried(queryModel);
        }
    }

    @Override
    protected void _onError() {

    }
}

/*
 * Receives the card detail response for the poster product screen and passes its result to the
 * activity; loading show and hide calls also go to the activity.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PosterDetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {
    final PosterProductPresenter presenter;

    PosterDetailSubscriber(PosterProductPresenter presenter, boolean isVisibility, boolean isDismiss) {
        super(isVisibility, isDismiss);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesBizCardDetailModel result) {
        // Only the unwrapped getResult() payload is passed on, so the activity gets the detail and
        // not the response wrapper.
        presenter.activity.onDetailLoaded(result.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.activity.showLoading();
    }
}

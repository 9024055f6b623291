/*
 * Receives the response to a template pick and sends the returned collection id, as a string, to
 * the activity along with the parameters given when the subscriber was built.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.model.SalesBizCardPickModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.Map;

class PosterPickSubscriber extends RxSubscriber<SalesBizCardPickModel> {
    final PosterProductPresenter presenter;
    /**
     * Set at construction and passed back with the result. This lets parameters from
     * pickCollection reach the activity's completion handler without being part of the request.
     */
    final Map params;

    PosterPickSubscriber(PosterProductPresenter presenter, boolean isVisibility, boolean isDismiss, Map params) {
        super(isVisibility, isDismiss);
        this.presenter = presenter;
        this.params = params;
    }

    @Override
    protected void _onNext(SalesBizCardPickModel result) {
        presenter.activity.onCollectionPicked(String.valueOf(result.getResult().getCollectionId()), params);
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

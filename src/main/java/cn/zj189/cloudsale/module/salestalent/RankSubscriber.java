/*
 * Receives the ranking response for a request started by SalesTalentPresenterImpl and passes it,
 * along with the loading state, to the presenter's view. The two flags go unchanged to
 * RxSubscriber, which decides what they do.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.model.SalesTalentModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class RankSubscriber extends RxSubscriber<SalesTalentModel> {
    /**
     * Read on each callback to reach the view.
     */
    final SalesTalentPresenterImpl presenter;

    RankSubscriber(SalesTalentPresenterImpl presenter, boolean isShowParentProgress, boolean
            displaySnack) {
        super(isShowParentProgress, displaySnack);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(SalesTalentModel rank) {
        presenter.view.showRank(rank);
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

/*
 * Handles the counter list reply. On status 0 it gives the returned favorites to the presenter's
 * refreshPages, and it forwards loading show and hide to the presenter's view.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CounterListSubscriber extends RxSubscriber<Response<CounterModel>> {

    private final CounterManagerPresenterImpl presenter;

    CounterListSubscriber(CounterManagerPresenterImpl presenter, boolean isShowProgress, boolean isManualBack) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
    }

    /**
     * Errors are left to RxSubscriber, and nothing is shown here.
     */
    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();

    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();

    }

    @Override
    protected void _onNext(Response<CounterModel> o) {
        // A non-zero status is ignored, so the pages keep their previous content.
        if (o.getStatus() == 0) {
            this.presenter.refreshPages(o.getResult().getFavorites());
        }
    }
}

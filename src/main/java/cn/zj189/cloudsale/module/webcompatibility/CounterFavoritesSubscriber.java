/*
 * Receives the counter response for a CounterListTask. It forwards loading indicators to the task
 * owner's view and passes the favorites, with the task's tag and refresh flag, to the owner's
 * filterFavorites.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CounterFavoritesSubscriber extends RxSubscriber<Response<CounterModel>> {
    final CounterListTask presenter;

    CounterFavoritesSubscriber(CounterListTask presenter, boolean isShowToast, boolean showDialog) {
        super(isShowToast, showDialog);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.owner.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CounterModel> counterModel) {
        // Only status 0 is applied; any other status, like an error, leaves the list as it was.
        if (counterModel.getStatus() == 0) {
            presenter.owner.filterFavorites(counterModel.getResult().getFavorites(), presenter.tag, presenter.refresh);
        }
    }

    @Override
    protected void _onError() {

    }
}

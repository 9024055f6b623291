/*
 * Relays the health code request's loading, error and result events to the screen through the
 * presenter's view field. On success it delegates rendering to the presenter. A null result is
 * ignored, so neither data nor a failure dialog appears.
 */
package cn.zj189.cloudsale.module.healthcode;

import cn.zj189.cloudsale.model.HealthCodeModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class HealthCodeSubscriber extends RxSubscriber<Response<HealthCodeModel>> {
    final HealthCodePresenterImpl presenter;

    HealthCodeSubscriber(HealthCodePresenterImpl presenter, boolean showDialog, boolean cancelable) {
        // showDialog and cancelable go to RxSubscriber, which decides whether showLoading and
        // hideLoading are called.
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showLoadFailed();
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
    protected void _onNext(Response<HealthCodeModel> t) {
        final HealthCodeModel healthCode = t.getResult();
        // A response without a result leaves the screen unchanged instead of rendering nulls.
        if (healthCode != null) {
            presenter.renderHealthCode(healthCode);
        }
    }
}

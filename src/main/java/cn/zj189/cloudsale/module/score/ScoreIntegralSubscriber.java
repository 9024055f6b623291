/*
 * Receives both responses of the merged request in ScorePresenterImpl.start and dispatches each by
 * its runtime type: the total goes to showIntegral and the records to showRecords. The type
 * parameter is Object because the merged stream mixes the two models, and any other type is
 * ignored.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.model.IntegralModel;
import cn.zj189.cloudsale.model.IntegralRecordModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ScoreIntegralSubscriber extends RxSubscriber<Object> {
    final ScorePresenterImpl presenter;

    ScoreIntegralSubscriber(ScorePresenterImpl presenter, boolean isShowParentProgress, boolean
            displaySnack) {
        super(isShowParentProgress, displaySnack);
        this.presenter = presenter;
    }


    @Override
    protected void _onNext(Object response) {
        // The two responses can arrive in either order, so each branch updates only its own part
        // of the page.
        if (response instanceof IntegralModel) {
            IntegralModel integralModel = (IntegralModel) response;
            presenter.view.showIntegral(integralModel.getResult());
        }
        else if (response instanceof IntegralRecordModel) {
            IntegralRecordModel integralRecordModel = (IntegralRecordModel) response;
            presenter.view.showRecords(integralRecordModel.getResult());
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

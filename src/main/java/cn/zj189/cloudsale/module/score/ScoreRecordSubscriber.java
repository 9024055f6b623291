/*
 * Handles the records-only response from loadRecords, passing its result to showRecords and
 * forwarding the loading state to the view. The two flags go unchanged to RxSubscriber.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.model.IntegralRecordModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ScoreRecordSubscriber extends RxSubscriber<IntegralRecordModel> {
    final ScorePresenterImpl presenter;

    ScoreRecordSubscriber(ScorePresenterImpl presenter, boolean isShowParentProgress, boolean
            displaySnack) {
        super(isShowParentProgress, displaySnack);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(IntegralRecordModel integralRecordModel) {
        presenter.view.showRecords(integralRecordModel.getResult());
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

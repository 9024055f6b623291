/*
 * Passes the outcome of one award-list request to the presenter's view. The loading callbacks
 * drive the refresh spinner. A response with status 0 hands its awards to showAwards, and anything
 * else, including a null response or an error, shows an empty list.
 */
package cn.zj189.cloudsale.module.award;

import cn.zj189.cloudsale.model.AwardModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;

class AwardListSubscriber extends RxSubscriber<Response<AwardModel>>{

    final AwardPresenterImpl presenter;

    AwardListSubscriber(AwardPresenterImpl presenter, boolean showProgress, boolean canCancel) {
        super(showProgress, canCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // An empty list makes the fragment show its error layout.
        presenter.view.showAwards(new ArrayList<AwardModel.AwardsBean>());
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
    protected void _onNext(Response<AwardModel> awardModelResponse) {
        if (awardModelResponse != null && awardModelResponse.getStatus() == 0) {
            presenter.view.showAwards(awardModelResponse.getResult().getAwards());
        } else {
            _onError();
        }
    }
}

/*
 * Turns the result of a reward request into a payment step on the presenter's view. When the
 * model's status is 0, the payment certification object goes to view.setAudioUrl, which in
 * LiveTrainFragment starts a Pingpp payment. The loading hooks are forwarded to the same view.
 * _onError does nothing here.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.LiveRewardModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LiveRewardSubscriber extends RxSubscriber<LiveRewardModel> {
    /**
     * The two flags go unchanged to RxSubscriber. The presenter is kept only so its view field can
     * be reached.
     */
    LiveRewardSubscriber(LiveRecordPresenterImpl presenter, boolean showDialog, boolean shouldDismiss) {
        super(showDialog, shouldDismiss);
        this.presenter = presenter;
    }

    final LiveRecordPresenterImpl presenter;

    @Override
    protected void _onNext(LiveRewardModel liveRewardModel) {
        // Any status other than 0 is dropped without touching the view. getResult() is only read
        // when the status is 0.
        if (0 == liveRewardModel.getStatus()) {
            presenter.view.setAudioUrl(liveRewardModel.getResult().getPaymentCertification().getCertObject());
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

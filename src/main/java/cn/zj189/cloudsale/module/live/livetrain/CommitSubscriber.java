/*
 * Handles the reply to a live commit request by passing its result to the presenter's view, and
 * shows or hides the view's loading indicator around the request. Errors produce no view update
 * here.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.LiveCommitModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CommitSubscriber extends RxSubscriber<LiveCommitModel> {
    final LiveRecordPresenterImpl parent;

    CommitSubscriber(LiveRecordPresenterImpl parent, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.parent = parent;
    }

    @Override
    protected void _onNext(LiveCommitModel resultBeanLiveCommitModel) {
        // Only the model's result part is handed to the view.
        parent.view.showLiveResult(resultBeanLiveCommitModel.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        parent.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        parent.view.hideLoading();
    }
}

/*
 * Receives the feedback list response for a template and forwards it, along with the loading state
 * changes, to the detail presenter's view.
 */
package cn.zj189.cloudsale.module.live.liveguidedetail;

import cn.zj189.cloudsale.model.FeedBackModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class FeedBackSubscriber extends RxSubscriber<FeedBackModel> {
    final LiveGuideDetailPresenterImpl presenter;

    FeedBackSubscriber(LiveGuideDetailPresenterImpl presenter, boolean isShowLoading, boolean addCancel) {
        super(isShowLoading, addCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(FeedBackModel result) {
        // The result list is forwarded unchanged, and the view decides between the list and its
        // empty message.
        presenter.view.showFeedBacks(result.getResult());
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
    protected void _onError() {

    }

}

/*
 * Handles the reply to an answer submission: a status of 0 tells the presenter's view the commit
 * succeeded, an error shows this subscriber's message as a toast, and the view's loading indicator
 * is shown and hidden around the request.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CommitSubscriber extends RxSubscriber<Response<String>> {

    final LiveExamPresenterImpl presenter;

    CommitSubscriber(LiveExamPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<String> o) {
        // Any nonzero status falls through with no call to the view.
        if (o.getStatus() == 0) {
            presenter.view.onCommitSuccess();
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(this.message);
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

/*
 * Receives the comment list fetched by the presenter's getComment and passes its result to the
 * view's comment dialog, while loading state goes to the view and errors to a toast.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CommentListSubscriber extends RxSubscriber<ExamCommentModel> {
    final LiveCoursePresenter presenter;

    CommentListSubscriber(LiveCoursePresenter presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCommentModel model) {
        presenter.view.showCommentDialog(model.getResult());
    }

    @Override
    protected void _onError() {
        // message is a field inherited from RxSubscriber and is shown unchanged.
        UIHelper.showToast(message);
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

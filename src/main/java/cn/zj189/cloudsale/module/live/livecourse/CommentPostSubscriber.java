/*
 * Receives the list produced at the end of sendComment's chain (post, then reload) and passes it
 * to the view's refreshComments, where the getComment path opens a dialog instead.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.model.ExamCommentModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CommentPostSubscriber extends RxSubscriber<ExamCommentModel> {
    final LiveCoursePresenter presenter;

    CommentPostSubscriber(LiveCoursePresenter presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCommentModel model) {
        // This model comes from the follow-up list request, not from the comment post itself.
        presenter.view.refreshComments(model.getResult());
    }

    @Override
    protected void _onError() {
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

/*
 * Receives the paper list requested by loadPaperList and passes its result to the view's
 * showExamPapers, while loading state goes to the view and errors to a toast with the inherited
 * message.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.model.ExamCoursePaperModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class PaperListSubscriber extends RxSubscriber<ExamCoursePaperModel> {
    final LiveCoursePresenter presenter;

    PaperListSubscriber(LiveCoursePresenter presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCoursePaperModel model) {
        // The result is passed straight through, with no filtering or null check here.
        presenter.view.showExamPapers(model.getResult());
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

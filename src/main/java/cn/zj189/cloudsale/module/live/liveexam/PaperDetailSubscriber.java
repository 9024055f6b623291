/*
 * Receives both replies of the paper load, shows the paper detail result in the presenter's view,
 * and drives the view's loading indicator; any emission that is not a paper detail model is
 * ignored.
 */
package cn.zj189.cloudsale.module.live.liveexam;

import cn.zj189.cloudsale.model.ExamCoursePaperDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PaperDetailSubscriber extends RxSubscriber<Object>  {

    final LiveExamPresenterImpl presenter;

    PaperDetailSubscriber(LiveExamPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        // Because the stream is typed Object, the detail reply has to be picked out by its type.
        if (o instanceof ExamCoursePaperDetailModel) {
            ExamCoursePaperDetailModel model = (ExamCoursePaperDetailModel) o;
            presenter.view.showExamPaper(model.getResult());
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

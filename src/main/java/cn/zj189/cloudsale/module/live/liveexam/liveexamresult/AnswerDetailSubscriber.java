/*
 * Passes the answer detail of a finished paper to the result activity for display and forwards the
 * loading indicator's show and hide calls to that same activity.
 */
package cn.zj189.cloudsale.module.live.liveexam.liveexamresult;

import cn.zj189.cloudsale.model.ExamAnswerDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class AnswerDetailSubscriber extends RxSubscriber<ExamAnswerDetailModel> {

    final LiveExamResultActivity activity;

    AnswerDetailSubscriber(LiveExamResultActivity activity, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.activity = activity;
    }

    @Override
    protected void _onNext(ExamAnswerDetailModel model) {
        // Only the nested result is handed on, not the whole reply.
        activity.showResult(model.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}

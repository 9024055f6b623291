/*
 * Receives the course list response and passes its result list to the view's showCourses. It
 * forwards the loading hooks to the view's refresh spinner.
 */
package cn.zj189.cloudsale.module.live.livestudy;

import cn.zj189.cloudsale.model.ExamCourseModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LiveStudySubscriber extends RxSubscriber<ExamCourseModel> {
    final LiveStudyPresenterImpl presenter;

    LiveStudySubscriber(LiveStudyPresenterImpl presenter, boolean showDialog, boolean isNeedCache) {
        super(showDialog, isNeedCache);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCourseModel data) {
        // The result list may be null or empty, and showCourses handles both by showing the empty
        // message.
        presenter.view.showCourses(data.getResult());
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

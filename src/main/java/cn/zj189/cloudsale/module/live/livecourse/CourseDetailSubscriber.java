/*
 * Handles the course detail response from loadCourseDetail. It pushes the result bean into the
 * view, shows its ad image list, then starts the selling-point load and the stats display, while
 * loading state goes to the view and errors to a toast.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.model.ExamCourseDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CourseDetailSubscriber extends RxSubscriber<ExamCourseDetailModel> {
    final LiveCoursePresenter presenter;

    CourseDetailSubscriber(LiveCoursePresenter presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ExamCourseDetailModel model) {
        // The result is used without a null check, so the response must carry a result bean.
        ExamCourseDetailModel.ResultBean result = model.getResult();
        presenter.view.setCourseDetail(result);
        presenter.view.showImages(result.getAdImageList());

        presenter.view.loadSellingPoint();
        presenter.view.showStats();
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

/*
 * Consumes the refreshed progress list produced after a removal and passes its result to the
 * view's showProgress. It toggles the view's loading indicator and toasts the base class's message
 * on error. An error from either the removal or the follow-up fetch ends up here.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class TaskProgressSubscriber extends RxSubscriber<TaskProgressModel> {

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(TaskProgressModel model) {
        presenter.view.showProgress(model.getResult());
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    final AccurateDetailPresenterImpl presenter;

    TaskProgressSubscriber(AccurateDetailPresenterImpl presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }
}

/*
 * Receives the result of the presenter's task batch request and passes it to the presenter's view.
 * A TaskBatchModel response has its result list shown, and the base subscriber's loading hooks
 * turn the view's refresh indicator on and off.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskBatchSubscriber extends RxSubscriber<Object> {
    final TaskMinePresenterImpl presenter;

    TaskBatchSubscriber(TaskMinePresenterImpl presenter, boolean isshowLoding, boolean isShowToast) {
        super(isshowLoding, isShowToast);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object response) {
        // Responses of any other type are ignored, so the list is left as it was.
        if (response instanceof TaskBatchModel) {
            TaskBatchModel data = (TaskBatchModel) response;
            presenter.view.showTasks(data.getResult());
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

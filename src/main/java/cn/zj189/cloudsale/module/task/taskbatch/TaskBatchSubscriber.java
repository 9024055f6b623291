/*
 * Subscriber for a batch-only reload: each emitted model's result list goes to the view's
 * showBatches, and loading start and stop toggle the view's refresh indicator; its own error hook
 * does nothing.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskBatchSubscriber extends RxSubscriber<TaskBatchModel> {
    final TaskBatchPresenterImpl presenter;

    TaskBatchSubscriber(TaskBatchPresenterImpl presenter, boolean isLoading, boolean isShowErrorState) {
        super(isLoading, isShowErrorState);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskBatchModel taskBatchModels) {
        presenter.view.showBatches(taskBatchModels.getResult());
    }

    @Override
    protected void _onError() {}

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();

    }
}

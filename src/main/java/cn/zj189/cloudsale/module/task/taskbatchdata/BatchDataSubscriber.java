/*
 * Receives the batch list response and pushes it, with the loading state, to the view, which it
 * reaches through the presenter's view field.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class BatchDataSubscriber extends RxSubscriber<TaskListModel> {
    final BatchDataPresenterImpl presenter;

    BatchDataSubscriber(BatchDataPresenterImpl batchDataPresenterImpl,  boolean showProgress, boolean canCancel) {
        // The presenter passes true and false for these flags.
        super(showProgress, canCancel);
        this.presenter=batchDataPresenterImpl;
    }

    @Override
    protected void _onNext(TaskListModel taskListModel) {
        // The result list may be null or empty; showList handles both cases by switching to the
        // empty placeholder.
        presenter.view.showList(taskListModel.getResult());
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

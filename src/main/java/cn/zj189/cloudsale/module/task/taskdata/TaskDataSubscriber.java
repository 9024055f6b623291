/*
 * Delivers a report list to the view and records which batch name and sort order produced it.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import cn.zj189.cloudsale.model.TaskDataListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskDataSubscriber extends RxSubscriber<TaskDataListModel> {
    final TaskDataPresenterImpl presenter;
    final String sortOrder;
    final String batchName;

    TaskDataSubscriber(TaskDataPresenterImpl taskDataPresenter, boolean showProgress, boolean canCancel, String batchName, String sortOrder) {
        super(showProgress,canCancel);
        this.presenter=taskDataPresenter;
        this.sortOrder=sortOrder;
        this.batchName=batchName;
    }

    @Override
    protected void _onNext(TaskDataListModel taskDataListModel) {
        // The query is stored only when a result arrives here; for example, once loadList("A",
        // "+id") delivers, a later sort choice sends A with the new order.
        presenter.view.setBatchName(batchName);
        presenter.view.setSortOrder(sortOrder);
        presenter.view.showList(taskDataListModel.getResult());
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

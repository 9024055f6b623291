/*
 * Receives each response of the full load and routes it to the view by type: the batch list to the
 * filter data, the report to the summary and pie chart, and the task list to the list rows. It
 * also drives the refresh spinner and shows a toast on error.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskDataModel;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class FullDataSubscriber extends RxSubscriber<Object> {
    final TaskDataDetailPresenterImpl presenter;

    FullDataSubscriber(TaskDataDetailPresenterImpl taskDataDetailPresenterImpl, boolean showLoading, boolean specialHandle) {
        super(showLoading, specialHandle);
        this.presenter = taskDataDetailPresenterImpl;
    }

    @Override protected void _onNext(Object response) {
        // The three requests arrive on one stream, so the type is the only way to tell them apart;
        // any other type is ignored.
        if (response instanceof TaskBatchModel) {
            TaskBatchModel listModel = (TaskBatchModel) response;
            this.presenter.view.setBatchList(listModel.getResult());
        } else if (response instanceof TaskDataModel) {
            TaskDataModel dataModel = (TaskDataModel) response;
            this.presenter.view.showSummary(dataModel.getResult());
        } else if (response instanceof TaskListModel) {
            TaskListModel listModel = (TaskListModel) response;
            this.presenter.view.setListData(listModel.getResult());
        }
    }

    @Override protected void _onError() {
        // Shows the message field inherited from RxSubscriber.
        UIHelper.showToast(this.message);
    }

    @Override protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override protected void hideLoading() {
        this.presenter.view.hideLoading();
    }
}

/*
 * Routes the responses of a refresh to the view, sending report data to the summary and pie chart
 * and task lists to the list rows, while toggling the refresh spinner.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.model.TaskDataModel;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ReportDataSubscriber extends RxSubscriber<Object> {
    final TaskDataDetailPresenterImpl presenter;

    ReportDataSubscriber(TaskDataDetailPresenterImpl taskDataDetailPresenterImpl, boolean showLoading, boolean specialHandle) {
        super(showLoading, specialHandle);
        this.presenter = taskDataDetailPresenterImpl;
    }

    @Override protected void _onNext(Object response) {
        // The merged stream may deliver the two responses in either order, and each is applied on
        // its own as it arrives.
        if (response instanceof TaskDataModel) {
            TaskDataModel dataModel = (TaskDataModel) response;
            this.presenter.view.showSummary(dataModel.getResult());
        } else if (response instanceof TaskListModel) {
            TaskListModel listModel = (TaskListModel) response;
            this.presenter.view.setListData(listModel.getResult());
        }
    }

    /**
     * Errors here show no toast, unlike the full load.
     */
    @Override protected void _onError() {
    }

    @Override protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override protected void hideLoading() {
        this.presenter.view.hideLoading();
    }
}

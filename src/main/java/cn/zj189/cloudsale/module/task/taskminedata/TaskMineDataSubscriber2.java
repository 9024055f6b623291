/*
 * Receives a task-list response for TaskMineDataPresenter2, showing and hiding the view's loading
 * indicator and handing the result list to showTasks.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskMineDataSubscriber2 extends RxSubscriber<TaskListModel> {
    private final TaskMineDataPresenter2 presenter;

    TaskMineDataSubscriber2(TaskMineDataPresenter2 presenter, boolean showPrg, boolean showCustomReqError) {
        super(showPrg, showCustomReqError);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        // Reaches the view through the presenter's package-private field.
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(TaskListModel taskListModel) {
        presenter.view.showTasks(taskListModel.getResult());
    }
}

/*
 * Receives both status and task list responses for TaskMineDataPresenter2 and routes each one to
 * the matching view method after filtering it. Responses of any other type are ignored, and the
 * loading hooks drive the view's refresh indicator.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.text.TextUtils;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

class TaskMineDataSubscriber extends RxSubscriber<Object> {
    final TaskMineDataPresenter2 presenter;

    TaskMineDataSubscriber(TaskMineDataPresenter2 presenter, boolean isshowLoding, boolean isShowToast) {
        super(isshowLoding, isShowToast);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object response) {
        if (response instanceof TaskStatusModel) {
            TaskStatusModel data = (TaskStatusModel) response;
            List<TaskStatusModel.ResultBean> statuses = new ArrayList<>();
            // Statuses named 已派发 are dropped from the filter options. An empty result gives an
            // empty list, which still reaches showStatuses.
            if(data.getResult().size() > 0){
                for (TaskStatusModel.ResultBean statu : data.getResult()) {
                    if(!TextUtils.equals("已派发", statu.getName()))
                        statuses.add(statu);
                }
            }

            presenter.view.showStatuses(statuses);
        }else if(response instanceof TaskListModel){
            TaskListModel data = (TaskListModel) response;
            List<TaskListModel.ResultBean> tasks = new ArrayList<>();
            if(data.getResult().size() > 0){
                for (TaskListModel.ResultBean task : data.getResult()) {
                    // Tasks with status 2 are left out, so statuses 0, 2 and 1 produce two rows.
                    // An empty result still calls showTasks with an empty list, which brings up
                    // the empty view.
                    if(task.getStatus()!= 2)
                        tasks.add(task);
                }
            }
            presenter.view.showTasks(tasks);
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

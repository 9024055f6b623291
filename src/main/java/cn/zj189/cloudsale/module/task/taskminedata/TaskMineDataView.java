/*
 * View contract for one batch's tasks: it receives tasks and status options, turns loading on and
 * off, and exposes the batch id and the current status filter.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;

import java.util.List;

public interface TaskMineDataView extends BaseView<TaskMineDataPresenter> {
    void showTasks(List<TaskListModel.ResultBean> data);

    void hideLoading();

    void showStatuses(List<TaskStatusModel.ResultBean> statuses);

    int getSelectedStatus();

    String getBatchId();

    void showLoading();
}

/*
 * Contract the presenter uses to read the current filters (role, batch, date range, company) and
 * to push batch lists, summary, list rows and loading state to the screen.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskDataModel;
import cn.zj189.cloudsale.model.TaskListModel;

import java.util.List;

import cn.zj189.cloudsale.base.BaseView;

public interface TaskDataDetailView extends BaseView<TaskDataDetailPresenter> {
    boolean isAdmin();

    String getBatchId();

    void setBatchList(List<TaskBatchModel.ResultBean> data);

    void showSummary(TaskDataModel.ResultBean data);

    void showLoading();

    void hideLoading();

    String getStartDate();

    String getEndDate();

    String getCompanyId4();

    void setListData(List<TaskListModel.ResultBean> data);

}

/*
 * Defines what the task data fragment must provide: list display, spinner state and the setters
 * through which the subscriber records the last loaded query.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskDataListModel;

import java.util.List;

public interface TaskDataView extends BaseView<TaskDataPresenter>{
    void setSortOrder(String sortOrder);
    void showList(List<TaskDataListModel.ResultBean> result);
    void setBatchName(String batchName);
    void hideLoading();
    void showLoading();
}

/*
 * Defines what the batch data fragment must provide: the batch id to query, the list display and
 * the spinner state that the subscriber drives.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskListModel;

import java.util.List;

public interface BatchDataView extends BaseView<BatchDataPresenter>{
    int getBatchId();
    void showList(List<TaskListModel.ResultBean> list);
    void showLoading();
    void hideLoading();
}

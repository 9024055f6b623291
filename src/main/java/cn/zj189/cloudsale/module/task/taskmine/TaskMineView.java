/*
 * View contract for the batch list: it receives batch results and turns its loading indicator on
 * and off.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskBatchModel;

import java.util.List;

public interface TaskMineView extends BaseView<TaskMinePresenter> {
    void showTasks(List<TaskBatchModel.ResultBean> data);

    void hideLoading();

    void showLoading();
}

/*
 * Operations that the presenter and its subscribers call on the progress screen: show entries,
 * toggle loading, report a finished task, and supply the mission id.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskProgressModel;

import java.util.List;

public interface TaskProgressView extends BaseView<TaskProgressPresenter> {
  /**
   * 显示进度
   */
  void showTasks(List<TaskProgressModel.ResultBean> resultBeans);

  void onToolbarMenuClick();

  void onTaskFinished();

  String getMissionId();

  void hideLoading();

  void showLoading();
}

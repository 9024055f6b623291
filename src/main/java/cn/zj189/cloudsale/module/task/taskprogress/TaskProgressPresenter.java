/*
 * Actions the progress fragment asks of its presenter: load entries and finish the mission.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskProgressPresenter extends BasePresenter {
  void finishTask();

  void loadProgress();
}

/*
 * Connects the progress view to the task API; each action sends one request through RxManager with
 * a subscriber that reports back to the view.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.view.View;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.view.CommonToolBar;

/**
 * 任务进度
 */
public class TaskProgressPresenterImpl implements TaskProgressPresenter, CommonToolBar.MenuClickListener {
  TaskProgressView view;

  /**
   * Attaches itself to the view at once, so constructing this object is all the wiring needed.
   */
  public TaskProgressPresenterImpl(TaskProgressView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override public void onMenuClick(View v) {
    view.onToolbarMenuClick();
  }

  @Override public void onDestroy() {
  }

  @Override public void finishTask() {
    RxManager.getInstance().subscribe(view,
        NetManager.create(Task.class).finish(new TaskParams.MissionId(view.getMissionId())),
        new FinishSubscriber(this, true, false));
  }

  @Override public void loadProgress() {
    // Requests progress for the view's mission id, passing null as the second parameter.
    RxManager.getInstance().subscribe(view,
        NetManager.create(Task.class).taskProgress(new TaskParams.Progress(view.getMissionId(), null)),
        new ProgressSubscriber(this, true, false));
  }
}

/*
 * Opens the task-adding screen for this mission when the list footer is clicked, reading both
 * mission ids from the fragment's arguments at click time.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.view.View;

import cn.zj189.cloudsale.module.task.taskadd.TaskAddActivity;

class AddTaskClickListener implements View.OnClickListener {
  final TaskProgressFragment fragment;

  AddTaskClickListener(TaskProgressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    TaskAddActivity.start(fragment.context, fragment.getMissionId(), fragment.getMissionMasterId());
  }
}

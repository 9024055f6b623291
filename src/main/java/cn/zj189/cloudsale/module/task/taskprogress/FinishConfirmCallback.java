/*
 * Handles the positive button of the finish-task confirmation dialog by asking the fragment's
 * presenter to finish the mission.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FinishConfirmCallback implements MaterialDialog.SingleButtonCallback {
  final TaskProgressFragment fragment;

  FinishConfirmCallback(TaskProgressFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    // Does nothing while no presenter has attached itself to the fragment.
    if (null != fragment.presenter) {
      fragment.presenter.finishTask();
    }
  }
}

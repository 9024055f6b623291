/*
 * Confirms deletion of a task progress entry: the adapter's remove event opens a confirm/cancel
 * dialog, and only the positive button reaches MissionRemoveDialogCallback with the entry's id.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.task.taskprogress.TaskProgressAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class ProgressDeleteListener implements TaskProgressAdapter.OnRemoveListener {

    final TaskAccurateDetailFragment detailFragment;

    ProgressDeleteListener(TaskAccurateDetailFragment fragment) {
        this.detailFragment = fragment;
    }

    @Override
    public void onRemove(int adapterPosition, int id) {
        // Only the id is passed on; adapterPosition plays no part.
        new MaterialDialog.Builder(detailFragment.activity)
                .content("删除该任务进度？")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MissionRemoveDialogCallback(this, id))
                .show();
    }
}

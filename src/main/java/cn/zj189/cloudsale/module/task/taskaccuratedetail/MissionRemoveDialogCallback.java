/*
 * Dialog button callback that removes the progress entry at a captured position. It calls the
 * detail fragment's presenter, reached through the ProgressDeleteListener that built it.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MissionRemoveDialogCallback implements MaterialDialog.SingleButtonCallback
{
    final ProgressDeleteListener removeListener;

    final int position;

    MissionRemoveDialogCallback(ProgressDeleteListener removeListener,
            int position)
    {
        this.removeListener = removeListener;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog,
            @NonNull DialogAction which)
    {
        // Until setPresenter runs the presenter is null, and then the button press does nothing.
        if (removeListener.detailFragment.presenter != null)
            removeListener.detailFragment.presenter.removeMission(position);
    }
}

/*
 * Runs when the delete-comment confirmation dialog fires its button callback, turning the stored
 * list position into a comment id for the presenter.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.model.MissionDetailModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteCommentDialogCallback implements MaterialDialog.SingleButtonCallback {
    final CommentDeleteListener owner;
    final int position;

    DeleteCommentDialogCallback(CommentDeleteListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The position was captured at tap time, so the adapter data must still hold the same item
        // at that index; the item is cast to ScheduleDetailListBean to read its id.
        owner.fragment.presenter.deleteComment2(((MissionDetailModel.ResultBean.ScheduleDetailListBean) owner.fragment.commentAdapter.getData().get(position)).getId());
    }
}

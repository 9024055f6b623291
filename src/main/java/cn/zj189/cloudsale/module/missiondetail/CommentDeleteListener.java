/*
 * Reacts to a delete tap in the comment list by opening a confirmation dialog, handing it a
 * DeleteCommentDialogCallback that keeps the tapped position.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class CommentDeleteListener implements CommentAdapter.OnDeleteListener {
    final MissionDetailFragment fragment;

    CommentDeleteListener(MissionDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDelete(View view, final int position) {
        UIHelper.confirmDialog(fragment.context, "确认删除该评论？", new DeleteCommentDialogCallback(this, position));
    }
}

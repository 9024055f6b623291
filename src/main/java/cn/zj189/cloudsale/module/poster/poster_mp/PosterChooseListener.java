/*
 * Answers a delete request from the choose-image list by showing a yes/no dialog. Only the
 * positive button runs a DeleteConfirmCallback carrying the position and path, so declining leaves
 * the list unchanged.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.module.poster.PosterChooseAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Poster choose image list item delete click listener.
 */
class PosterChooseListener implements PosterChooseAdapter.OnDeleteListener {
    final PosterMPActivity activity;

    PosterChooseListener(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(final int position, final String photoPath) {
        new MaterialDialog.Builder(activity)
                .content("确认删除本张图片吗？")
                .positiveText(R.string.action_yes)
                .negativeText(R.string.action_no)
                .onPositive(new DeleteConfirmCallback(this, photoPath, position))
                .show();
    }
}

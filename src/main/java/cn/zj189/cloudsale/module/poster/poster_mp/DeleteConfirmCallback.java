/*
 * Removes a chosen image once the user confirms deletion. Its path leaves the activity's crop
 * records. The adapter's visible count is then set to the new record count, and the item at the
 * given position is removed.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm delete.
 */
class DeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final String photoPath;
    final int position;
    final PosterChooseListener chooser;

    DeleteConfirmCallback(PosterChooseListener listener, String photoPath, int position) {
        this.chooser = listener;
        this.photoPath = photoPath;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The path and position were captured when the dialog was built, so they describe the list
        // as it was at that moment.
        chooser.activity.cropRecords.remove(photoPath);
        chooser.activity.chooseAdapter.setVisibleCount(chooser.activity.cropRecords.size());
        chooser.activity.chooseAdapter.removeItem(position);
    }
}

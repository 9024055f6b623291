/*
 * Runs when the user confirms deleting an image: it drops the path from the activity's crop
 * records, resizes the adapter's visible count to match, then removes the item at the stored
 * position.
 */
package cn.zj189.cloudsale.module.poster;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteConfirmListener implements MaterialDialog.SingleButtonCallback {

    final DeleteImageListener owner;
    final String imagePath;
    final int position;

    DeleteConfirmListener(DeleteImageListener deleteImageListener, String imagePath, int position) {
        this.owner = deleteImageListener;
        this.imagePath = imagePath;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        this.owner.activity.cropRecords.remove(this.imagePath);
        // The visible count is read from the records after the removal, so the remove must come
        // first or the count stays one too high.
        this.owner.activity.chooseAdapter.setVisibleCount(this.owner.activity.cropRecords.size());
        this.owner.activity.chooseAdapter.removeItem(this.position);
    }
}

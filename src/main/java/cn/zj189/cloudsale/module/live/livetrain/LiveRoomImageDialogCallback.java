/*
 * Maps the row picked in the image-source list dialog to an action. Index 0 takes a photo, index 1
 * opens the album, and any other index does nothing.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class LiveRoomImageDialogCallback implements MaterialDialog.ListCallback {
    final LiveRoomImageActivity activity;

    LiveRoomImageDialogCallback(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
        switch (i) {
            case 0:
                this.activity.takePhoto();
                return;
            case 1:
                this.activity.openAlbum();
                return;
            default:
                return;
        }
    }
}

/*
 * Handles the picture-source list dialog: the first entry takes a photo and the second opens the
 * album.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterOptionListener implements MaterialDialog.ListCallback {

    final PosterActivity activity;

    PosterOptionListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions follow the dialog's item order; any other index does nothing.
        switch (position) {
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

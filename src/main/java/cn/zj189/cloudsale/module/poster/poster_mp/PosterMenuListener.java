/*
 * Routes a pick from the image-source list dialog: index 0 takes a photo and index 1 opens the
 * album. Any other index does nothing, so the dialog's item order must match these indexes.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Image source menu.
 */
class PosterMenuListener implements MaterialDialog.ListCallback {
    final PosterMPActivity activity;

    PosterMenuListener(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0: {
                activity.takePhoto();
                break;
            }
            case 1: {
                activity.openAlbum();
                break;
            }
        }
    }
}

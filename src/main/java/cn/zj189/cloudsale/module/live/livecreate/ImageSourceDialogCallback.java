/*
 * Routes the image-source choice: position 0 checks camera permission before taking a photo, and
 * position 1 checks storage permission before opening the album.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ImageSourceDialogCallback implements MaterialDialog.ListCallback {
    final LiveCreateFragment fragment;

    ImageSourceDialogCallback(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        // Positions follow the order of the dialog's item array; any other position does nothing.
        switch (position) {
            case 0:
                fragment.checkCameraPermission();
                break;
            case 1:
                fragment.checkAlbumPermission();
                break;
        }
    }
}

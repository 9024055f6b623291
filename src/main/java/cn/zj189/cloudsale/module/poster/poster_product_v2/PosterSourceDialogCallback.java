/*
 * Routes a choice in the image source dialog: position 0 opens the camera and position 1 opens the
 * album through the activity, and any other position is ignored.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterSourceDialogCallback implements MaterialDialog.ListCallback{

    final PosterProductActivity activity;

    PosterSourceDialogCallback(PosterProductActivity a){
        this.activity=a;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        if (position == 0) {
            activity.openCamera();
        } else if (position == 1) {
            activity.openAlbum();
        }
    }
}

/*
 * Dialog button handler that removes the custom poster background: it clears the activity's
 * background path first, so the redraw that follows finds no background to use.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ClearBackgroundCallback implements MaterialDialog.SingleButtonCallback {

    final PosterProductActivity activity;

    ClearBackgroundCallback(PosterProductActivity a){
        this.activity=a;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.backgroundPath = null;
        activity.refreshPoster();
    }
}

/*
 * Handles a choice from a list dialog by changing the activity's mode fields and asking it to
 * refresh.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PosterProductListCallback implements MaterialDialog.ListCallback{

    final PosterProductActivity activity;
    PosterProductListCallback(PosterProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Index 0 flips toggleState. Index 1 turns on multi-select and turns off single-select.
        // Any other index does nothing.
        switch (which){
            case 0:
                activity.toggleState = !activity.toggleState;
                activity.applyToggleState();
                break;
            case 1:
                activity.multiSelect = true;
                activity.singleSelect = false;
                activity.updateSelectMode();
                break;
        }
    }
}

/*
 * Handles a tap in a two-item list dialog by asking the page fragment for a permission: item 0
 * requests the camera permission and item 1 requests the storage permission.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class ActionChoiceCallback implements MaterialDialog.ListCallback {

    private final CounterManagerPageFragment fragment;

    ActionChoiceCallback(CounterManagerPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // Any other index does nothing.
        switch (which) {
            case 0:
                this.fragment.requestCameraPermission();
                break;
            case 1:
                this.fragment.requestStoragePermission();
                break;
        }
    }
}

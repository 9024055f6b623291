/*
 * Handles the photo source list for NetworkRegisterActivity: item 0 starts the camera permission
 * check and item 1 the storage permission check.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PhotoSourceDialogCallback implements MaterialDialog.ListCallback {
    final NetworkRegisterActivity activity;
    final int index;
    PhotoSourceDialogCallback(NetworkRegisterActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0:
                activity.checkCameraPermission();
                break;
            case 1:
                activity.checkStoragePermission();
                break;
        }
        // Set for every item, including any outside 0 and 1, and only after the permission check
        // has been started.
        activity.photoType = index;
    }
}

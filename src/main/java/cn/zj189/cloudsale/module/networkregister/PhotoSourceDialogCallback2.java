/*
 * Handles the photo source list for NetworkRegisterActivity2: item 0 checks camera permission and
 * item 1 storage permission.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class PhotoSourceDialogCallback2 implements MaterialDialog.ListCallback {
    final NetworkRegisterActivity2 activity;
    final int index;
    PhotoSourceDialogCallback2(NetworkRegisterActivity2 activity, int index) {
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
        // CropTypeCallback later switches on this index: 0 and 1 for the ID card sides, 2 for
        // processPhoto.
        activity.photoType = index;
    }
}

/*
 * Routes a photo-source choice to a permission check: position 0 goes to the camera and 1 to
 * storage, and any other position does nothing. The positions must match the dialog's item order.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class NetworkBankChoiceListener implements MaterialDialog.ListCallback {
    final NetworkBankActivity activity;

    NetworkBankChoiceListener(NetworkBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        switch (position) {
            case 0:
                activity.checkCameraPermission();
                break;
            case 1:
                activity.checkStoragePermission();
                break;
        }
    }
}

/*
 * Maps the chosen entry of the photo source list to a permission check. Item 0 leads to the camera
 * and item 1 to the album; any other index is ignored.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class SourceSelectCallback implements MaterialDialog.ListCallback {
    final PartnerUploadFragment fragment;

    SourceSelectCallback(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0:
                fragment.checkCameraPermission();
                break;
            case 1:
                fragment.checkStoragePermission();
                break;
            default:
                break;
        }
    }
}

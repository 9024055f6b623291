/*
 * Runs when the delete dialog is confirmed and passes the chosen photo to the presenter for
 * deletion.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDeleteCallback implements MaterialDialog.SingleButtonCallback {
    final PartnerUploadFragment fragment;

    ConfirmDeleteCallback(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // selectedIndex was set by PhotoDeleteListener before the dialog opened; the path is also
        // kept in selectedPhoto.
        fragment.selectedPhoto = fragment.adapter.getData().get(fragment.selectedIndex);
        fragment.presenter.deletePhoto(fragment.selectedPhoto);
    }
}

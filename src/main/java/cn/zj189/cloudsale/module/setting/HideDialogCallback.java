/*
 * Handles the download dialog's hide button by only hiding the progress dialog. The download keeps
 * running, because the cancel inside dismissDownloadDialog is not reached.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class HideDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    HideDialogCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.hide();
    }
}

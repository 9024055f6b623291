/*
 * Negative-button handler of the upgrade dialog. It starts the package download through the
 * presenter, which first cancels any earlier download and then shows the progress dialog.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class StartDownloadCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    StartDownloadCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.startDownload();
    }
}

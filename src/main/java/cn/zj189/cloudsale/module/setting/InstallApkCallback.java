/*
 * Confirm-button handler of the install dialog. It asks the presenter to install the downloaded
 * package, which happens only while a download task is still held.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class InstallApkCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    InstallApkCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.installApk();
    }
}

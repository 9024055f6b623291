/*
 * Positive-button handler of the upgrade dialog. It opens the URL from FilesPath.getYingYongBaoUrl
 * through ShareUtil with the fragment's context, as the alternative to downloading the package
 * directly.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.constant.FilesPath;
import cn.zj189.cloudsale.util.ShareUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OpenAppStoreCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    OpenAppStoreCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        ShareUtil.Companion.getInstance().openUrl(fragment.context, FilesPath.getYingYongBaoUrl());
    }
}

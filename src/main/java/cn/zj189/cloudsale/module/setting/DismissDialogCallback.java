/*
 * Handles the feedback dialog's cancel button by closing the dialog through
 * UIHelper.safeDismissDialog. That dialog is built with autoDismiss off, so it does not close by
 * itself.
 */
package cn.zj189.cloudsale.module.setting;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    final SettingFragment fragment;

    DismissDialogCallback(SettingFragment fm) {
        this.fragment = fm;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}

/*
 * Dialog button callback that only dismisses the dialog it was clicked on, through
 * UIHelper.safeDismissDialog; HealthCodeFragment uses it for the button on its load-failure
 * dialog.
 */
package cn.zj189.cloudsale.module.healthcode;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    /**
     * Set by the constructor; onClick does not use it.
     */
    final HealthCodeFragment fragment;

    DismissDialogCallback(HealthCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}

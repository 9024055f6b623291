/*
 * Positive-button callback of the exit dialog: it clears the fragment's form data first and then
 * finishes the activity through TaskManager, so nothing entered is kept for the next visit.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.TaskManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentActivity activity;

    ExitDialogCallback(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        activity.fragment.clearData();
        TaskManager.getInstance().finishActivity(activity);
    }
}

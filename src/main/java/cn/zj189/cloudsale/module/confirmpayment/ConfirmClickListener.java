/*
 * Confirm-button callback for the installment dialog. It reads the adapter's selected installment
 * and passes it to the fragment's selectInstallment, so a row picked through ItemClickListener
 * takes effect only on confirmation.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmClickListener implements MaterialDialog.SingleButtonCallback {
    final ConfirmPaymentFragment fragment;

    ConfirmClickListener(ConfirmPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.selectInstallment(fragment.installmentAdapter.getSelectedItem());
    }

}

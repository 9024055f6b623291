/*
 * Dialog button callback that forwards any press to the fragment's confirmAction, without checking
 * which action was tapped and without touching the dialog.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ConfirmDialogCallback implements MaterialDialog.SingleButtonCallback {

    private final OrderDetailFragment fragment;

    ConfirmDialogCallback(OrderDetailFragment orderDetailFragment) {
        fragment = orderDetailFragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.confirmAction();
    }
}

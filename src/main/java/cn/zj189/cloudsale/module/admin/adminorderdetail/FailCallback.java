/*
 * Positive-button handler for the audit-failure dialog. Confirming sets the order's flow status to
 * FAIL through the fragment's presenter; the negative button has no handler.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.api.order.FlowStatus;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class FailCallback implements MaterialDialog.SingleButtonCallback {
    final AdminOrderDetailFragment fragment;

    FailCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.updateFlowStatus(FlowStatus.FAIL);
    }
}

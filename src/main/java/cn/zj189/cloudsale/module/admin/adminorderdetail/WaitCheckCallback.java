/*
 * Positive-button handler for the submit-for-review dialog: confirming moves the order to the
 * WAIT_CHECK flow status through the fragment's presenter, and cancelling does nothing here.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.api.order.FlowStatus;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class WaitCheckCallback implements MaterialDialog.SingleButtonCallback {
    final AdminOrderDetailFragment fragment;

    WaitCheckCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.updateFlowStatus(FlowStatus.WAIT_CHECK);
    }
}

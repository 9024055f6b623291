/*
 * Dialog button callback that approves the order by asking the fragment's presenter to set the
 * flow status to PASS; the presenter's audit subscriber then reloads the detail.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.api.order.FlowStatus;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class AuditPassCallback implements MaterialDialog.SingleButtonCallback {

    final AdminOrderDetailFragment fragment;

    AuditPassCallback(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.updateFlowStatus(FlowStatus.PASS);
    }

}

/*
 * Runs when deletion is confirmed in the order tab's long-press dialog and asks the fragment to
 * delete that customer by id.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.model.CustomerModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class OrderDeleteConfirmListener implements MaterialDialog.SingleButtonCallback {
    final OrderItemLongClickListener parent;
    final int position;

    OrderDeleteConfirmListener(OrderItemLongClickListener parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // The position comes from the long press, so it indexes the adapter data current when
        // confirm is tapped.
        CustomerModel.ResultBean resultBean = parent.fragment.adapter.getData().get(position);
        String id = resultBean.getId();
        parent.fragment.deleteCustomer(id);
    }
}

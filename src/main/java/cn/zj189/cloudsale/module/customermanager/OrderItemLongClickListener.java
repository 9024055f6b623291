/*
 * Shows a delete confirmation dialog when an order-customer row is long-pressed; the positive
 * button hands the position to OrderDeleteConfirmListener.
 */
package cn.zj189.cloudsale.module.customermanager;

import cn.zj189.cloudsale.R;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderItemLongClickListener implements CommonAdapter.OnItemLongClickListener {
    final OrderCustomerFragment fragment;

    OrderItemLongClickListener(OrderCustomerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        // Cancel has no callback, and cancelable(false) means only the two buttons can close the
        // dialog.
        new MaterialDialog.Builder(fragment.activity)
                .content("确认删除该客户？")
                .positiveText(R.string.confirm)
                .onPositive(new OrderDeleteConfirmListener(this, position))
                .negativeText(R.string.cancel)
                .cancelable(false)
                .show();
        return true;
    }
}

/*
 * Forwards a row's long press, with the position captured at bind time, to the adapter's item
 * long-click listener.
 */
package cn.zj189.cloudsale.module.customerdetail;

import android.view.View;

class CustomerDetailLongClickListener implements View.OnLongClickListener {
    final CustomerDetailAdapter adapter;
    final int position;

    CustomerDetailLongClickListener(CustomerDetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter.mOnItemLongClickListener != null) {
            adapter.mOnItemLongClickListener.onItemLongClick(view, position);
        }
        // Consumes the press even when no listener is set.
        return true;
    }
}

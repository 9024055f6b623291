/*
 * Row click listener that passes the clicked view and its bound position to the adapter's item
 * click listener, doing nothing when none is set.
 */
package cn.zj189.cloudsale.module.customerorder;

import android.view.View;

class AdapterPositionClickListener implements View.OnClickListener {
    final CustomerOrderListAdapter adapter;
    final int position;

    AdapterPositionClickListener(CustomerOrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(view, position);
        }
    }
}

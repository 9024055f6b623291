/*
 * Row long-click handler that passes the row's position to the adapter's item long-click listener
 * when one is set.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final CustomerManagerAdapter adapter;
    final int position;

    ItemLongClickListener(CustomerManagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.mOnItemLongClickListener != null) {
            adapter.mOnItemLongClickListener.onItemLongClick(v, position);
        }
        // Returns true even without a listener, so the long press is always consumed.
        return true;
    }
}

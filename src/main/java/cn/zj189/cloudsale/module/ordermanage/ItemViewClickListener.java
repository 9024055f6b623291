package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

/**
 * Forwards a click on a whole order row to the adapter's item listener. It passes the clicked view
 * and the position captured when the row was bound.
 */
class ItemViewClickListener implements View.OnClickListener {
    final OrderManageAdapter adapter;
    final int position;

    ItemViewClickListener(OrderManageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(v, position);
        }
    }
}

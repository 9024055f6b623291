/*
 * Relays a click on a product inside an order's nested product list to the outer adapter's item
 * listener. It reports the enclosing order row's view and position in place of the product's, so a
 * product tap is handled as a tap on its order.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class AdapterItemClickForwarder implements CommonAdapter.OnItemClickListener {
    final OrderManageAdapter adapter;
    final View itemView;
    final int position;

    AdapterItemClickForwarder(OrderManageAdapter adapter, View itemView, int position) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.position = position;
    }

    @Override
    public void onItemClick(View view, int childPosition) {
        if (adapter.mOnItemClickListener != null) {
            adapter.mOnItemClickListener.onItemClick(itemView, position);
        }
    }
}

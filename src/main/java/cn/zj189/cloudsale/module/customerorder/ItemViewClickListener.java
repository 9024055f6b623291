/*
 * Nested product click listener that ignores the clicked view and position and clicks the outer
 * row view instead, so the row's own listener runs.
 */
package cn.zj189.cloudsale.module.customerorder;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ItemViewClickListener implements CommonAdapter.OnItemClickListener {
    final CustomerOrderListAdapter adapter;
    final View view;

    ItemViewClickListener(CustomerOrderListAdapter adapter, View view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onItemClick(View v, int pos)
    {
        view.performClick();
    }
}

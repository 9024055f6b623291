/*
 * Linear layout manager whose canScrollVertically always returns false, which stops a RecyclerView
 * using it from scrolling its items vertically by itself.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NoVerticalScrollLayoutManager extends LinearLayoutManager {

    private final OrderDetailFragment fragment;

    NoVerticalScrollLayoutManager(OrderDetailFragment orderDetailFragment, Context activity) {
        super(activity);
        fragment = orderDetailFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

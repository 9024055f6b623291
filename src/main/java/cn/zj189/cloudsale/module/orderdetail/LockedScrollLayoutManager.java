/*
 * Linear layout manager that always reports it cannot scroll vertically, so a RecyclerView using
 * it never scrolls its items vertically by itself.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class LockedScrollLayoutManager extends LinearLayoutManager {
    private final OrderDetailFragment fragment;

    LockedScrollLayoutManager(OrderDetailFragment orderDetailFragment, Context activity) {
        super(activity);
        fragment = orderDetailFragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

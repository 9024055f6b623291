/*
 * Linear layout manager whose canScrollVertically always returns false, so a RecyclerView using it
 * will not scroll its rows vertically.
 */
package cn.zj189.cloudsale.module.salestalent;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class NoScrollLayoutManager extends LinearLayoutManager {
    final SalesTalentPageFragment fragment;

    NoScrollLayoutManager(SalesTalentPageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

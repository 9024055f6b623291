/*
 * Vertical linear layout for the related-product list that disables vertical scrolling, so the
 * list does not scroll on its own.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

class ProductLayoutManager extends LinearLayoutManager
{
    final TaskAccurateDetailFragment fragment;

    ProductLayoutManager(TaskAccurateDetailFragment fragment, Context ctx)
    {
        super(ctx);
        this.fragment = fragment;
    }

    @Override public boolean canScrollVertically()
    {
        return false;
    }
}

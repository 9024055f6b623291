/*
 * Grid layout manager for each four-column main manager page; it reports that it cannot scroll
 * vertically, so the page never scrolls on its own.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class PageLayoutManager extends GridLayoutManager {
    final ToolBoxFragment fragment;

    PageLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Grid layout manager for the side manager page; it reports that it cannot scroll vertically, so
 * the grid never scrolls on its own.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class ListLayoutManager extends GridLayoutManager {
    final ToolBoxFragment fragment;

    ListLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

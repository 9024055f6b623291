/*
 * Grid layout manager for the three-column stats grid; it reports that it cannot scroll
 * vertically, so the grid never scrolls on its own.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

class StatsLayoutManager extends GridLayoutManager {
    final ToolBoxFragment fragment;

    StatsLayoutManager(ToolBoxFragment fragment, Context context, int spanCount) {
        super(context, spanCount);
        this.fragment = fragment;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Opens StatisticsActivity from the fragment's context when any stats cell is tapped; view and
 * position are ignored, so every cell leads to the same screen.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.statistics.StatisticsActivity;

class StatsItemClickListener implements CommonAdapter.OnItemClickListener {
    final ToolBoxFragment fragment;

    StatsItemClickListener(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        StatisticsActivity.start(fragment.context);
    }
}

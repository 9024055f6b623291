/*
 * Forwards a tap on the statistics toolbar menu to the activity, which builds the date-range popup
 * and anchors it below the tapped view.
 */
package cn.zj189.cloudsale.module.statistics;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.MenuClickListener {
    final StatisticsActivity activity;

    MenuClickListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        activity.showDateMenu(v);
    }
}

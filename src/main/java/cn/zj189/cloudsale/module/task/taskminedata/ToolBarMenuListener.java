/*
 * Forwards a click on the toolbar's 筛选 menu to the activity's fragment, which opens the status
 * dialog once statuses have loaded.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.MenuClickListener {
    final TaskMineDataActivity activity;

    ToolBarMenuListener(TaskMineDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        activity.fragment.onFilterClick();
    }
}

/*
 * Opens the search bar when the toolbar's menu icon, which the activity sets up as a search icon,
 * is tapped.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolbarMenuListener implements CommonToolBar.MenuClickListener {
    final OrderManageActivity activity;

    ToolbarMenuListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        activity.showSearchBar();
    }
}

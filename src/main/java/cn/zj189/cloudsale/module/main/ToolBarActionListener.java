/*
 * The navigation click handler that showShopDialog sets on the mall tab's toolbar; a tap opens the
 * search screen through MainActivity.openSearch.
 */
package cn.zj189.cloudsale.module.main;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarActionListener implements CommonToolBar.NavigationClickListener {
    final MainActivity activity;

    ToolBarActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View v) {
        activity.openSearch();
    }
}

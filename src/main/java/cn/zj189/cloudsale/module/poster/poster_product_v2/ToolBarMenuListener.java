/*
 * Forwards a click on the toolbar's menu item to the activity, which then shows its extra menu.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.MenuClickListener{

    final PosterProductActivity activity;

    ToolBarMenuListener(PosterProductActivity activity){
        this.activity=activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showMoreMenu();
    }
}

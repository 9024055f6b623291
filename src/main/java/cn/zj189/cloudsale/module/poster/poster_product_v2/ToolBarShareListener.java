/*
 * Forwards a click on the toolbar's share item to whichever poster page is current, and that page
 * shares its own image.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarShareListener implements CommonToolBar.MenuClickListener{

    final PosterProductActivity activity;

    ToolBarShareListener(PosterProductActivity a) {
        this.activity = a;
    }
    @Override
    public void onMenuClick(View view) {
        activity.getCurrentFragment().shareImage();
    }
}

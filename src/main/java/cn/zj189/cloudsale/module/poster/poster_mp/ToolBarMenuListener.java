/*
 * Opens the activity's save, share and visibility popup through showShareMenu whenever the
 * toolbar's menu icon is tapped.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.MenuClickListener {
    final PosterMPActivity activity;

    ToolBarMenuListener(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.showShareMenu();
    }
}

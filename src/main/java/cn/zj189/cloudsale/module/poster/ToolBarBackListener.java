/*
 * A navigation click shows the save dialog of the current page's fragment.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationClickListener {

    final PosterActivity activity;

    ToolBarBackListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onNavigationClick(View v) {
        // Page 0 is cast to PosterGroupBuyFragment when isGroupBuy() is true, and every other case
        // is cast to PosterFragment, so the activity's fragment list must hold matching types.
        if (this.activity.viewPager.getCurrentItem() == 0) {
            if (this.activity.isGroupBuy()) {
                ((PosterGroupBuyFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).showSaveDialog();
            } else {
                ((PosterFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).showSaveDialog();
            }
        } else {
            ((PosterFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).showSaveDialog();
        }
    }
}

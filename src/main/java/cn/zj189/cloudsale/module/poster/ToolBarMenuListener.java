/*
 * A menu click shares the current page's poster: a group-buy fragment on page 0 calls
 * shareGroupBuyPoster, and other pages call saveAndShare on a PosterFragment.
 */
package cn.zj189.cloudsale.module.poster;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarMenuListener implements CommonToolBar.MenuClickListener {

    final PosterActivity activity;

    ToolBarMenuListener(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void onMenuClick(View v) {
        // The casts rely on the activity's fragment list holding a PosterGroupBuyFragment at index
        // 0 whenever isGroupBuy() is true.
        if (this.activity.viewPager.getCurrentItem() == 0) {
            if (this.activity.isGroupBuy()) {
                ((PosterGroupBuyFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).shareGroupBuyPoster();
            } else {
                ((PosterFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).saveAndShare();
            }
        } else {
            ((PosterFragment) this.activity.fragments.get(this.activity.viewPager.getCurrentItem())).saveAndShare();
        }
    }
}

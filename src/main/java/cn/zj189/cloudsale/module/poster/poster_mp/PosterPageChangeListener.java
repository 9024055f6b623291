/*
 * Updates three buttons when the pager page changes. btn_goto_pic_change is hidden on page 0,
 * btn_goto_xcx is hidden on the last page, and the popup menu button shows only on page 0.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zj189.cloudsale.R;

/**
 * Page change listener.
 */
class PosterPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PosterMPActivity activity;

    PosterPageChangeListener(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.findView(R.id.btn_goto_pic_change).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // The last index is taken as getChildCount() - 1. That is the number of page views
        // attached to the pager, which is 1 when both of the adapter's two pages are attached.
        activity.findView(R.id.btn_goto_xcx).setVisibility(position == activity.viewPager.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        activity.findView(R.id.btn_show_popup_menu).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

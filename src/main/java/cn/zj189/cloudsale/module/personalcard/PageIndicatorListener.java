/*
 * Keeps the left and right arrows and the add-photo control in step with the selected pager page.
 */
package cn.zj189.cloudsale.module.personalcard;

import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zj189.cloudsale.R;

class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    final PersonalCardActivity activity;
    PageIndicatorListener(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // On the first page the left arrow is hidden, and that is the only page where add-photo is
        // visible.
        activity.findView(R.id.iv_move_left).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        // The last position is taken as viewPager.getChildCount() - 1. For example, with 3 child
        // views, position 2 hides the right arrow.
        activity.findView(R.id.iv_move_right).setVisibility(position == activity.viewPager.getChildCount() - 1 ? View.INVISIBLE : View.VISIBLE);
        activity.findView(R.id.ll_add_photo).setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}

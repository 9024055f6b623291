/*
 * Keeps LiveActivity's currentPage and header title in step with the selected pager page: position
 * 0 shows the live title, position 1 the online-study title, and any other position a supervision
 * title.
 */
package cn.zj189.cloudsale.module.live;

import android.support.v4.view.ViewPager;

class LiveActivityPageListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * It writes the activity's package-visible fields directly.
     */
    final LiveActivity activity;

    LiveActivityPageListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        if (position == 0) {
            activity.titleView.setText("直播");
        } else if (position == 1) {
            activity.titleView.setText("在线学习");
        } else {
            activity.titleView.setText("督导");
        }
    }
}

/*
 * Records the selected page of LiveFragment's pager in its currentPage field and shows the header
 * avatar only on page 0. Every other position hides the avatar with GONE, which also frees the
 * space it took in the header.
 */
package cn.zj189.cloudsale.module.live;

import android.support.v4.view.ViewPager;
import android.view.View;

class LiveFragmentPageListener extends ViewPager.SimpleOnPageChangeListener {
    final LiveFragment fragment;

    LiveFragmentPageListener(LiveFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.currentPage = position;
        if (position == 0) {
            fragment.avatarView.setVisibility(View.VISIBLE);
        } else if (position == 1) {
            fragment.avatarView.setVisibility(View.GONE);
        } else {
            fragment.avatarView.setVisibility(View.GONE);
        }
    }
}

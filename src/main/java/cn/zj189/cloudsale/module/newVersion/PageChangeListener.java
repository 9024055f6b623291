/*
 * Keeps the page indicator in step with the pager.
 */
package cn.zj189.cloudsale.module.newVersion;

import android.support.v4.view.ViewPager;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final NewVersionFragment fragment;

    PageChangeListener(NewVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Java evaluates this left to right, so 1 + position is integer addition before
        // concatenation. Position 2 of 4 therefore shows "3 of 4".
        fragment.pageIndicator.setText(1 + position + " of " + fragment.pageCount);
    }
}

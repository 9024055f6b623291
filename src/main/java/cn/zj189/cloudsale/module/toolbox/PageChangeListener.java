/*
 * Keeps the page indicator dots in step with the main manager pager: on each page selection it
 * marks as selected only the dot whose index equals the new position and clears all the others.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ToolBoxFragment fragment;
    final LinearLayout pageIndicator;

    PageChangeListener(ToolBoxFragment fragment, LinearLayout pageIndicator) {
        this.fragment = fragment;
        this.pageIndicator = pageIndicator;
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < pageIndicator.getChildCount(); i++) {
            pageIndicator.getChildAt(i).setSelected(position == i);
        }
    }
}

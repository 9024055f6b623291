/*
 * Switches the course WebView's HTML when a tab is selected: position 0 loads the selling point,
 * position 1 the sales script, and position 2 the selling point again. Unselect and reselect do
 * nothing, so tapping the current tab does not reload it.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

class LiveCourseTabListener implements TabLayout.OnTabSelectedListener {
    final LiveCourseFragment fragment;

    LiveCourseTabListener(LiveCourseFragment liveCourseFragment) {
        this.fragment = liveCourseFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 0:
                // Reads fragment.courseDetail, which setCourseDetail must have set before any tab
                // is selected.
                fragment.webView.loadData(fragment.courseDetail.getSellingPoint(), "text/html;charset=UTF-8", null);
                break;
            case 1:
                fragment.webView.loadData(fragment.courseDetail.getSalesPatte(), "text/html;charset=UTF-8", null);
                break;
            case 2:
                fragment.webView.loadData(fragment.courseDetail.getSellingPoint(), "text/html;charset=UTF-8", null);
                break;
        }

        // After each load the height is set back to WRAP_CONTENT, so the WebView can size itself
        // to the new content.
        fragment.webView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

package cn.zj189.cloudsale.module.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

/**
 * Keeps the tab highlight in step with the page shown. Selecting the tab also runs
 * TabSelectedListener, which sets that page's toolbar.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TabLayout.Tab tab = activity.tabLayout.getTabAt(position);
        if (tab != null && !tab.isSelected()) {
            tab.select();
        }
    }
}

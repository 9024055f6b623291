/*
 * Keeps the pager and the toolbar in step with the selected tab. It switches the page without
 * animation, then sets up the toolbar for that position.
 */
package cn.zj189.cloudsale.module.main;

import android.support.design.widget.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final MainActivity activity;

    TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();

        activity.viewPager.setCurrentItem(pos, false);

        // Positions follow MainTab order. Position 4, the fifth tab, falls to default and hides
        // the toolbar the same way home does.
        switch (pos) {
            case 0:
                activity.toolBar.hide();
                break;

            case 1:
                activity.showMenuDialog();
                break;

            case 2:
                activity.showShopDialog();
                break;

            case 3:
                activity.showCustomerService();
                break;

            default:
                activity.toolBar.hide();
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

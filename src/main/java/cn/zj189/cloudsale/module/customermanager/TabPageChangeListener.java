/*
 * When a page is selected, restores that tab's remembered all-select state: page 0 uses
 * orderAllSelected and any other page uses intentionAllSelected.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.support.v4.view.ViewPager;

class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final CustomerManagerActivity activity;

    TabPageChangeListener(CustomerManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            activity.setAllSelected(activity.orderAllSelected);
        } else {
            activity.setAllSelected(activity.intentionAllSelected);
        }
    }
}

package cn.zj189.cloudsale.module.customermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages over the activity's fragment list: 0 order customers, 1 intention customers.
 */
class CustomerPagerAdapter extends FragmentPagerAdapter {

    final CustomerManagerActivity activity;

    CustomerPagerAdapter(CustomerManagerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) return "订单客户";
        else return "意向客户";
    }
}

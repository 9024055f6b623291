/*
 * Feeds a view pager from the activity's mFragments list, so the page count and content follow
 * that list, while titles depend on the position alone. instantiateItem keeps the list in step
 * with the fragment the fragment manager actually shows, and writes a reused fragment back into
 * the list.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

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
        // Returns the list entry as is; FragmentPagerAdapter calls this only when it finds no
        // existing fragment for the position.
        return activity.mFragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.mFragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (fragment != activity.mFragments.get(position)) {
            // A fragment restored by the system is shown instead of the one from getItem, so it
            // gets its own all-select listener.
            if (fragment instanceof OrderCustomerFragment) {
                ((OrderCustomerFragment) fragment).setOnAllSelectListener(new ActivityAllSelectListener(activity));
            } else if (fragment instanceof IntentionCustomerFragment) {
                ((IntentionCustomerFragment) fragment).setOnAllSelectListener(new ActivityAllSelectListener2(activity));
            }
            // Writing it back keeps later getItem calls and other list readers pointing at the
            // fragment on screen.
            activity.mFragments.set(position, fragment);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the second title, so a third page would repeat it.
        if (position == 0) return "订单客户";
        else return "意向客户";
    }
}

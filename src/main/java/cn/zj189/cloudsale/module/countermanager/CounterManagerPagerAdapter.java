/*
 * Feeds the activity's pages list to a ViewPager and reads the list on every call, so additions
 * and removals appear after notifyDataSetChanged.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class CounterManagerPagerAdapter extends FragmentPagerAdapter {
    final CounterManagerActivity activity;

    CounterManagerPagerAdapter(CounterManagerActivity mainActivity, FragmentManager fm) {
        super(fm);
        activity = mainActivity;
    }

    @Override
    public int getCount() {
        return activity.pages.size();
    }

    @Override
    public Fragment getItem(int i) {
        return activity.pages.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Uses each fragment instance's identity hash, so a different fragment at the same
        // position gets a new id.
        return System.identityHashCode(activity.pages.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        int index = activity.pages.indexOf(object);
        // A fragment no longer in the list gets POSITION_NONE and is removed.
        return index >= 0 ? index : POSITION_NONE;
    }
}

/*
 * Serves the activity's fragment list to a ViewPager, with a fixed count of two pages.
 */
package cn.zj189.cloudsale.module.poster;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class PosterPagerAdapter extends FragmentStatePagerAdapter {

    final PosterActivity activity;

    PosterPagerAdapter(PosterActivity posterActivity, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        this.activity = posterActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) this.activity.fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The list slot is replaced with the fragment the manager actually returned, which may be
        // one restored from saved state, so the toolbar listeners' casts reach the attached
        // instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        activity.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

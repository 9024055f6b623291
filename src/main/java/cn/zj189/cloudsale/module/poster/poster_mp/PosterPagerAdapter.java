/*
 * Supplies the pager with exactly two pages from the activity's fragments list. It writes back the
 * fragment instance the state adapter actually attaches, so the option and page listeners that
 * read activity.fragments reach the live fragment.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

class PosterPagerAdapter extends FragmentStatePagerAdapter {
    final PosterMPActivity activity;

    PosterPagerAdapter(PosterMPActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After state is restored, super can return a recreated fragment instead of the one
        // getItem gives. Storing it keeps activity.fragments pointing at the attached instance.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        activity.fragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}

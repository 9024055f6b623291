package cn.zj189.cloudsale.module.poster.poster_product_v2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * Page count and pages come straight from mFragments, so the list order is the page order.
 */
class PosterPagerAdapter extends FragmentStatePagerAdapter {
    final PosterProductActivity activity;
    PosterPagerAdapter(PosterProductActivity a, FragmentManager fm) {
        super(fm);
        this.activity=a;
    }

    @Override
    public int getCount() {
        // The list must not shrink without notifying the adapter, or getItem can go out of range.
        return activity.mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return activity.mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PosterProductFragment fragment = (PosterProductFragment) super.instantiateItem(container, position);
        if (fragment != activity.mFragments.get(position)) {
            // A fragment restored by the system is shown instead of the one from getItem, so it
            // gets the listener and share data that one was given.
            fragment.setListener(activity);
            fragment.setShareBean(activity.mFragments.get(position).shareBean);
            activity.mFragments.set(position, fragment);
        }
        return fragment;
    }
}

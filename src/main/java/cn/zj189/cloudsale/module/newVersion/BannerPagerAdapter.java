/*
 * Feeds the fragment's prebuilt banner ImageViews to a ViewPager. The page count comes from the
 * fragment's pageCount, and each page object is the ImageView itself, so the fragment must fill
 * its pages list before it sets this adapter.
 */
package cn.zj189.cloudsale.module.newVersion;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class BannerPagerAdapter extends PagerAdapter {

    final NewVersionFragment fragment;

    BannerPagerAdapter(NewVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(fragment.pages.get(position));
    }

    @Override
    public int getCount() {
        return fragment.pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView v = fragment.pages.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }
}

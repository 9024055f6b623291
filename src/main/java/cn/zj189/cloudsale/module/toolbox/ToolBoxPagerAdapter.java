/*
 * Pages a fixed list of views in a ViewPager. The list given at construction is the only page
 * source: each page is added to the container when instantiated and removed when destroyed, and
 * the page view itself serves as the key object that isViewFromObject compares by identity.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

class ToolBoxPagerAdapter extends PagerAdapter {
    final ToolBoxFragment fragment;
    /**
     * Raw list of page views; instantiateItem casts each entry to RecyclerView, so every element
     * must be one or paging throws a ClassCastException.
     */
    final List mViews;

    ToolBoxPagerAdapter(ToolBoxFragment fragment, List views) {
        this.fragment = fragment;
        mViews = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) mViews.get(position)));
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView view = (RecyclerView) mViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

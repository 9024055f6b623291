/*
 * Pager adapter over the fragment's prebuilt main manager pages. It reads fragment.pageViews on
 * every call, attaches the stored RecyclerView when a page is instantiated, and returns that view
 * itself as the page key, which is why isViewFromObject compares by identity.
 */
package cn.zj189.cloudsale.module.toolbox;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

class ManagerPagerAdapter extends PagerAdapter {
    final ToolBoxFragment fragment;

    ManagerPagerAdapter(ToolBoxFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Destroyed pages are only detached; they stay in pageViews and are added back when the
        // pager needs them again.
        container.removeView(fragment.pageViews.get(position));
    }

    @Override
    public int getCount() {
        return fragment.pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView view = fragment.pageViews.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

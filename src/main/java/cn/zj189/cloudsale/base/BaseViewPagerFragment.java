package cn.zj189.cloudsale.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager 页面碎片基类：页面第一次可见时调用 loadData，之后每次重新可见时调用 refreshData
 */
public abstract class BaseViewPagerFragment extends BaseFragment {

    private boolean viewCreated;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            onVisible();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            onVisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page whose view is made again loads again.
        viewCreated = false;
        loaded = false;
    }

    private void onVisible() {
        if (loaded) {
            refreshData();
        } else {
            loaded = true;
            loadData();
        }
    }

    /**
     * The first load, when the page is first shown; a page without one refreshes.
     */
    protected void loadData() {
        refreshData();
    }

    /**
     * Runs each time the page is shown again.
     */
    protected void refreshData() {
    }
}

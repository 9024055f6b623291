/*
 * Watches scrolling of the product grid for two things. It allows pull-to-refresh only at the top,
 * and it asks the presenter for the next page once the last item is visible while scrolling down.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final ProductPickerFragment fragment;
    final GridLayoutManager layoutManager;

    LoadMoreScrollListener(ProductPickerFragment productPickerFragment, GridLayoutManager layoutManager) {
        this.fragment = productPickerFragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView v, int dx, int dy) {
        // A first child whose top is negative means the list is scrolled past the top. A null or
        // empty list counts as top, value 0.
        int topRowVerticalPosition = (v == null || v.getChildCount() == 0) ? 0 : v.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);// 防止与RecyclerView内移动事件冲突
        //判断分页
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        // Example: with 20 items, a page is requested once position 19 is visible and dy is above
        // 0. The loading flag, which the presenter sets through setLoading, stops a second request
        // while one is pending.
        if (lastVisiblePosition != 0 && lastVisiblePosition >= layoutManager.getItemCount() - 1 && dy > 0) {
            if (!fragment.isLoading()) {
                if (fragment.presenter != null) {
                    fragment.presenter.loadMore();
                }
            }
        }
    }
}

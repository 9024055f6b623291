/*
 * On every scroll, it turns pull-to-refresh on only when the list is scrolled to its top, and asks
 * the presenter for the next page when the user scrolls down onto the last item while no load is
 * running.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    final CloudMallDetailFragment fragment;

    LoadMoreScrollListener(CloudMallDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With no children, this counts as being at the top; otherwise a negative top on the first
        // visible child means the list is scrolled down, so refresh is turned off.
        int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
        int lastVisibleItem = fragment.layoutManager.findLastVisibleItemPosition();
        // A last visible position of 0 skips the load-more check.
        if (lastVisibleItem == 0) return;
        // Example: with 20 items, the last visible position is 19, the user scrolls down (dy > 0)
        // and nothing is loading, so loadMore is called.
        if (lastVisibleItem >= fragment.layoutManager.getItemCount() - 1 && dy > 0 && !fragment.isLoading()) {
            if (fragment.presenter != null)
                fragment.presenter.loadMore();
        }
    }
}

/*
 * Watches list scrolling for two things. Pull-to-refresh is enabled only while the list sits at
 * its top, and the presenter is asked for the next page when a downward scroll reaches the last
 * item.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    final OrderManageFragment fragment;

    final LinearLayoutManager layoutManager;

    LoadMoreScrollListener(OrderManageFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // This is the top of the first attached child. A negative value means the list is scrolled
        // away from its top, and an empty or missing list counts as being at the top (0).
        int topRowVerticalPosition = recyclerView == null || recyclerView
            .getChildCount() == 0 ? 0 : recyclerView.getChildAt(0)
            .getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);

        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

        // Requires a real downward scroll (dy > 0). It excludes the case where row 0 is the last
        // visible row, for example a one-item list.
        if ((lastVisibleItem != 0) && (lastVisibleItem >= layoutManager.getItemCount() - 1) && dy > 0) {
            // The fragment's loading flag stops a second page request while one is still in
            // progress.
            if (!fragment.isLoading() && fragment.presenter != null) {
                fragment.presenter.loadMore();
            }
        }
    }
}

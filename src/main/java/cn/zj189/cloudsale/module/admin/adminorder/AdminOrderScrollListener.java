/*
 * Enables pull to refresh only at the list top, and requests the next page when the last row comes
 * into view.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

class AdminOrderScrollListener extends RecyclerView.OnScrollListener {

  private final AdminOrderFragment orderFragment;
  private final LinearLayoutManager layoutManager;

  AdminOrderScrollListener(AdminOrderFragment fragment, LinearLayoutManager manager) {
    orderFragment = fragment;
    layoutManager = manager;
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    int topRowVerticalPosition =
        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0
            : recyclerView.getChildAt(0).getTop();
    // A negative top means the first row is partly scrolled off, so refresh is disabled.
    orderFragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
    // Paging needs the last row visible, a downward scroll, no request running and a presenter;
    // position 0 is excluded, so a one-row list never pages.
    if (lastVisibleItemPosition != 0
        && lastVisibleItemPosition >= layoutManager.getItemCount() - 1) {
      if (dy > 0) {
        if (!orderFragment.loading && orderFragment.presenter != null) {
          orderFragment.presenter.loadMore();
        }
      }
    }
  }
}

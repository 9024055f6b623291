/*
 * Watches scrolling of the product list. Pull-to-refresh is enabled only while the first visible
 * child's top edge is not above the list's top. More data is requested when the user scrolls down
 * with the last item in view.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private final CloudMallFragment fragment;

    public LoadMoreScrollListener(CloudMallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // An empty list counts as being at the top. A negative top means the first row has
        // scrolled up out of view.
        int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
        fragment.refreshLayout.setEnabled(topRowVerticalPosition >= 0);
        int visibleLastIndex = fragment.layoutManager.findLastVisibleItemPosition();
        // All conditions must hold: the last visible index is not 0, it is the final adapter item,
        // the scroll is downward, getHasMore is false and a presenter exists. For example, with 12
        // items and the last visible index at 11, scrolling down calls loadMore.
        if (visibleLastIndex != 0 && visibleLastIndex >= (fragment.layoutManager.getItemCount() - 1)
                && dy > 0 && !fragment.getHasMore() && fragment.presenter != null) {
            fragment.presenter.loadMore();
        }
    }
}

/*
 * Pull-to-refresh is enabled only while the first child's top is at or below the list's top edge,
 * or the list has no children.
 */
package cn.zj189.cloudsale.module.mall;

import android.support.v7.widget.RecyclerView;

class MallScrollListener extends RecyclerView.OnScrollListener {
	final MallFragment fragment;

	MallScrollListener(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		int top = 0;
		if ((recyclerView != null) && (recyclerView.getChildCount() != 0))
			top = recyclerView.getChildAt(0).getTop();
		fragment.refreshLayout.setEnabled(top >= 0);
		int lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
		// The next page is requested on a downward scroll that reaches the last item while
		// isHasMore() is false. For example, with 20 items, last visible position 19 and dy > 0,
		// loadNextPage is called; position 0 never triggers it.
		if ((lastVisiblePosition != 0) && (lastVisiblePosition >= -1 + fragment.layoutManager.getItemCount()) &&
				(dy > 0) && (!fragment.isHasMore()) && (fragment.presenter != null))
			fragment.presenter.loadNextPage();
	}
}

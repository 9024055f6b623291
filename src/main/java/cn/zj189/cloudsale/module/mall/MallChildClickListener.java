/*
 * Forwards taps in the category panel to the fragment's loadByClassIndex. A second-level row
 * passes its position with -1 as the child index. A third-level cell passes both the row and the
 * cell position.
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

/**
 * 二三級分類點击
 */
class MallChildClickListener implements MallMainClassChildrenLevelAdapter.ChildrenLevelItemClickListener {
	final MallFragment fragment;

	MallChildClickListener(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		// A failure while loading is printed and swallowed, so the click handler does not throw.
		try {
			fragment.loadByClassIndex(position, -1);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onChildItemClick(View view, int position, int childPosition) {
		try {
			fragment.loadByClassIndex(position, childPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * One instance is made per row of the children adapter, holding that row's position. A tap on a
 * cell in the row's nested list is reported as onChildItemClick(row, cell).
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class MallChildItemClickListener implements CommonAdapter.OnItemClickListener {
	final MallMainClassChildrenLevelAdapter adapter;
	final int position;

	MallChildItemClickListener(MallMainClassChildrenLevelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onItemClick(View view, int childPosition) {
		// The listener is read at click time, and the tap is dropped if none is set.
		if (adapter.itemClickListener != null)
			adapter.itemClickListener.onChildItemClick(view, this.position, childPosition);
	}
}

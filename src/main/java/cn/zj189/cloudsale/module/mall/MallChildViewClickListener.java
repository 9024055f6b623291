/*
 * Bound to one row of the children adapter with that row's position. A tap on the row itself is
 * reported as onItemClick(row), which MallChildClickListener turns into loadByClassIndex(row, -1).
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

class MallChildViewClickListener implements View.OnClickListener {
	final MallMainClassChildrenLevelAdapter adapter;
	final int position;

	MallChildViewClickListener(MallMainClassChildrenLevelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (adapter.itemClickListener != null)
			adapter.itemClickListener.onItemClick(view, position);
	}
}

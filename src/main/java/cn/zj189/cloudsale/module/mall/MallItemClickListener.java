/*
 * Routes a tap on a first-level category row to the fragment's selectFirstLevel, passing the row's
 * position.
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class MallItemClickListener implements CommonAdapter.OnItemClickListener {
	final MallFragment fragment;

	MallItemClickListener(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		fragment.selectFirstLevel(position);
	}
}

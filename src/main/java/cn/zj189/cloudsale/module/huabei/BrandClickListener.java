/*
 * Handles taps on the category list: marks the tapped row as selected, stores that row's id on the
 * fragment, and asks the fragment's presenter, if one is set, to load that brand.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class BrandClickListener implements CommonAdapter.OnItemClickListener {
	final HuaBeiFragment fragment;

	BrandClickListener(HuaBeiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		fragment.categoryAdapter.setSelectedPosition(position);
		fragment.selectedCategoryId = fragment.categoryAdapter.getData().get(position).getId();
		if (fragment.presenter != null) {
			fragment.presenter.selectBrand(fragment.selectedCategoryId);
		}
	}
}

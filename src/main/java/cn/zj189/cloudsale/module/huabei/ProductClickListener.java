/*
 * Opens the order confirmation screen when a product is tapped, passing the id of the product at
 * that position in the fragment's product adapter.
 */
package cn.zj189.cloudsale.module.huabei;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class ProductClickListener implements CommonAdapter.OnItemClickListener {
	final HuaBeiFragment fragment;

	ProductClickListener(HuaBeiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View view, int position) {
		ConfirmOrderActivity.start(fragment.activity, fragment.productAdapter.getData().get(position).getId());
	}
}

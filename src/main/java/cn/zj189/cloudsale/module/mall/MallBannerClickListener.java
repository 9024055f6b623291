/*
 * Opens the product page for a tapped banner slide. The slide position indexes the fragment's
 * recommendProducts list, and that item's id, company id, cross-border flag and class model go to
 * CommonsUtils.toProduct.
 */
package cn.zj189.cloudsale.module.mall;

import android.view.View;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.view.TopViewPager;

class MallBannerClickListener implements TopViewPager.BannerPageClickListener {
	final MallFragment fragment;

	MallBannerClickListener(MallFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageClick(int position, View view) {
		// A tap that comes before recommended products are set does nothing.
		if (fragment.recommendProducts != null) {
			ProductModel.ResultBeanX.ResultBean bean = (ProductModel.ResultBeanX.ResultBean) fragment.recommendProducts.get(position);
			CommonsUtils.toProduct(fragment.getActivity(), bean.getId(), bean.getCompanyId(),
									 		bean.getIsTransboundary() == 1, bean.getClassModel());
		}
	}
}

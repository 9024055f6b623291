/*
 * Opens the product page for a tapped banner. The position from the banner pager is used directly
 * as an index into the product list passed in at construction. This works because showBanners
 * builds the banner images from the same list in the same order, so image i matches product i.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.view.View;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.view.TopViewPager;

import java.util.List;

class BannerClickListener implements TopViewPager.BannerPageClickListener {

    private final CloudMallFragment fragment;
    private final List<ProductModel.ResultBeanX.ResultBean> productList;

    public BannerClickListener(CloudMallFragment fragment, List<ProductModel.ResultBeanX.ResultBean> productList) {
        this.fragment = fragment;
        this.productList = productList;
    }

    @Override
    public void onPageClick(int position, View view) {
        // With no list, taps on the banner are ignored.
        if (productList != null) {
            ProductModel.ResultBeanX.ResultBean product = productList.get(position);
            // A transboundary value of exactly 1 becomes true; every other value becomes false.
            CommonsUtils.toProduct(fragment.getActivity(), product.getId(), product.getCompanyId(), product.getIsTransboundary() == 1, product.getClassModel());
        }
    }
}

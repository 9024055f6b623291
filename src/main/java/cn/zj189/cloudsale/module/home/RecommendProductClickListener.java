/*
 * Opens the tapped recommended-product item by finding it in the fragment's hotProductAdapter and
 * passing its id, company id, isTransboundary flag and class model to CommonsUtils.toProduct.
 */
package cn.zj189.cloudsale.module.home;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.List;

class RecommendProductClickListener implements CommonAdapter.OnItemClickListener {
    final HomeFragment fragment;

    RecommendProductClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ProductModel.ResultBeanX.ResultBean> datas = fragment.hotProductAdapter.getData();
        // Taps are skipped during a refresh and when the adapter has no list.
        if (datas != null && !fragment.refreshLayout.isRefreshing()) {
            ProductModel.ResultBeanX.ResultBean productBean = datas.get(position);
            if (productBean != null) {
                // An isTransboundary value of 1 maps to true, and any other value maps to false.
                CommonsUtils.toProduct(fragment.getContext(), productBean.getId(), productBean.getCompanyId(), productBean.getIsTransboundary() == 1, productBean.getClassModel());
            }
        }
    }
}

/*
 * Opens the tapped new-product item by finding it in the fragment's product adapter and passing
 * its id, company id, isTransboundary flag and class model to CommonsUtils.toProduct.
 */
package cn.zj189.cloudsale.module.home;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.List;

class NewProductClickListener implements CommonAdapter.OnItemClickListener {
    final HomeFragment fragment;

    NewProductClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        List<ProductModel.ResultBeanX.ResultBean> datas = fragment.productAdapter.getData();
        // Taps are ignored while the list is refreshing or when the adapter holds no list.
        if (datas != null && !fragment.refreshLayout.isRefreshing()) {
            ProductModel.ResultBeanX.ResultBean productBean = datas.get(position);
            if (productBean != null) {
                // Only an isTransboundary value of 1 becomes true.
                CommonsUtils.toProduct(fragment.getContext(), productBean.getId(), productBean.getCompanyId(), productBean.getIsTransboundary() == 1, productBean.getClassModel());
            }
        }
    }
}

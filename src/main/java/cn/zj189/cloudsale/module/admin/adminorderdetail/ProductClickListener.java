/*
 * Reacts to a tap in the product list by asking the presenter for a product code, but only when
 * the tapped product has no bar code yet; otherwise the tap does nothing.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.OrderDetailModel;

class ProductClickListener implements CommonAdapter.OnItemClickListener {
    final AdminOrderDetailFragment fragment;

    ProductClickListener(AdminOrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        OrderDetailModel.ResultBean.ProductsBean product = fragment.productAdapter.getData().get(position);

        if (TextUtils.isEmpty(product.getBarCode())) {
            fragment.presenter.requestProductCode(product.getProductId());
        }
    }
}

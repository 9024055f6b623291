/*
 * Handles taps on product rows by looking up the product bean at the tapped position in the
 * fragment's product adapter.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.OrderDetailModel;

/**
 * 商品项点击监听器.
 *
 */
class ProductItemClickListener implements CommonAdapter.OnItemClickListener {

  final OrderDetailFragment fragment;

  ProductItemClickListener(OrderDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    OrderDetailModel.ResultBean.ProductsBean bean =
        (OrderDetailModel.ResultBean.ProductsBean) fragment.productAdapter
            .getData().get(position);
    // Only products whose bar code is null or empty trigger confirmReceipt with their product id;
    // taps on other products do nothing.
    if (TextUtils.isEmpty(bean.getBarCode())) {
      fragment.presenter.confirmReceipt(bean.getProductId());
    }
  }
}

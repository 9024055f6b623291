/*
 * Opens the coupon's product on a tap. It passes the host activity, the product and company ids, a
 * false flag and the product class model of the captured coupon to CommonsUtils.toProduct.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import android.view.View;

import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.util.CommonsUtils;

class ProductClickListener implements View.OnClickListener {

    final CouponDetailFragment fragment;
    final CouponModel model;

    ProductClickListener(CouponDetailFragment fragment, CouponModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        CommonsUtils.toProduct(
                fragment.activity,
                model.getUseProductId(),
                model.getCompanyId(),
                false,
                model.getUseProductClassModel());
    }
}

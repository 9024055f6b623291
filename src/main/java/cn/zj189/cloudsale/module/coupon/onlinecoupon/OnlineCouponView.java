/*
 * Contract the presenter's subscriber drives: toggle the loading indicator and render a list of
 * coupons. The fragment treats a null list and an empty one alike.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CouponModel;

import java.util.List;

public interface OnlineCouponView extends BaseView<OnlineCouponPresenter> {
    void showLoading();

    void hideLoading();

    void showCoupons(List<CouponModel> couponModels);
}

/*
 * Contract the password coupon subscriber drives: toggle the loading indicator and render cipher
 * coupon entries. The fragment shows its empty state for a null list and an empty one alike.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CouponCipherModel;

import java.util.List;

public interface PasswordCouponView extends BaseView<PasswordCouponPresenter> {
    void showLoading();

    void hideLoading();

    void showCoupons(List<CouponCipherModel.CouponciphersBean> couponModels);
}

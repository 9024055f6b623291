/*
 * Marker type for the password coupon presenter. It adds nothing to the base presenter's start and
 * destroy.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PasswordCouponPresenter extends BasePresenter {
}

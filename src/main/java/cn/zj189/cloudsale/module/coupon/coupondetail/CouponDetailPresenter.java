package cn.zj189.cloudsale.module.coupon.coupondetail;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 优惠券详情
 */
public interface CouponDetailPresenter extends BasePresenter {
}

package cn.zj189.cloudsale.module.coupon;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * 优惠券列表
 */
public interface CouponPresenter extends BasePresenter {
}

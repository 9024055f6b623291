/*
 * View contract for the coupon list; it only fixes BaseView's presenter type.
 */
package cn.zj189.cloudsale.module.coupon;

import cn.zj189.cloudsale.base.BaseView;

public interface CouponView extends BaseView<CouponPresenter> {
}

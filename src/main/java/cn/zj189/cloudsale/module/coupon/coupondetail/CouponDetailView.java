/*
 * Contract that the detail presenter and subscriber use: the view supplies the coupon id, toggles
 * loading and shows the loaded coupon or null.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CouponModel;

public interface CouponDetailView extends BaseView<CouponDetailPresenter> {

    String getCouponId();

    void showLoading();
    void hideLoading();
    void showCoupon(CouponModel couponDetail);

}

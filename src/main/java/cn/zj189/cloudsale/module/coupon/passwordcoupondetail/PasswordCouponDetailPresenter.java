/*
 * Presenter contract for the coupon detail screen: parse renders one coupon from its JSON.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupondetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PasswordCouponDetailPresenter extends BasePresenter {

    void parse(String json);

}

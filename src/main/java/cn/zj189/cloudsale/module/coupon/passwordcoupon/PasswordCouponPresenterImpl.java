/*
 * Loads the password coupon list. The constructor links this presenter to the view, and each start
 * sends one cipherList request. The result goes to a PasswordCouponSubscriber tied to this
 * presenter.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.api.coupon.Coupon;
import cn.zj189.cloudsale.api.coupon.CouponParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class PasswordCouponPresenterImpl implements PasswordCouponPresenter {
    /**
     * Package-visible so the subscriber can call back into the view.
     */
    PasswordCouponView view;

    public PasswordCouponPresenterImpl(PasswordCouponView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void loadCoupons() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Coupon.class).cipherList(new CouponParams.CouponList(-1L, Short.MAX_VALUE)),
                new PasswordCouponSubscriber(this, true, false));
    }

    @Override
    public void start() {
        loadCoupons();
    }

    @Override
    public void destroy() {

    }
}

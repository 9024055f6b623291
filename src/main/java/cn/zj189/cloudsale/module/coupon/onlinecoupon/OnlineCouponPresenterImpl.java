/*
 * Loads the online coupon list. The constructor links this presenter to the view, and each start
 * sends one list request. The result goes to an OnlineCouponSubscriber tied to this presenter.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import cn.zj189.cloudsale.api.coupon.Coupon;
import cn.zj189.cloudsale.api.coupon.CouponParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class OnlineCouponPresenterImpl implements OnlineCouponPresenter {
    /**
     * Package-visible so the subscriber can call back into the view.
     */
    OnlineCouponView view;

    public OnlineCouponPresenterImpl(OnlineCouponView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    public void loadCoupons() {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Coupon.class).list(new CouponParams.CouponList(-1L, Short.MAX_VALUE)),
                new OnlineCouponSubscriber(this, true, false));
    }

    @Override
    public void start() {
        loadCoupons();
    }

    @Override
    public void destroy() {

    }
}

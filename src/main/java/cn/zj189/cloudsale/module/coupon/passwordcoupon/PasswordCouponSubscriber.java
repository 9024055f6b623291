/*
 * Passes the password coupon list from the response to the view and drives the view's loading
 * indicator. An error changes nothing on screen, so the previously shown list stays.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.model.CouponCipherModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class PasswordCouponSubscriber extends RxSubscriber<Response<CouponCipherModel>> {
    final PasswordCouponPresenterImpl presenter;

    PasswordCouponSubscriber(PasswordCouponPresenterImpl presenter, boolean background, boolean isShowLoading) {
        super(background, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<CouponCipherModel> t) {
        // Null or empty lists are passed through unchanged, and the fragment shows its empty view
        // for both.
        List<CouponCipherModel.CouponciphersBean> models = t.getResult().getCouponciphers();
        presenter.view.showCoupons(models);
    }

    @Override
    protected void _onError() {
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

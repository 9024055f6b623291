/*
 * Receives the coupon list response and hands its coupons to the view. A null response or an error
 * becomes an empty list, so the empty state appears. Loading callbacks go straight to the view's
 * spinner.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import cn.zj189.cloudsale.model.CouponListModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.ArrayList;

class OnlineCouponSubscriber extends RxSubscriber<Response<CouponListModel>> {
    final OnlineCouponPresenterImpl presenter;

    OnlineCouponSubscriber(OnlineCouponPresenterImpl presenter, boolean background, boolean isShowLoading) {
        super(background, isShowLoading);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Response<CouponListModel> t) {
        // A null response is handled the same way as an error.
        if (null != t) {
            presenter.view.showCoupons(t.getResult().getCoupons());
        } else {
            _onError();
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showCoupons(new ArrayList<>());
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

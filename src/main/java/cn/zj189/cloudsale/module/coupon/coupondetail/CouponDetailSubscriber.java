/*
 * Handles the coupon detail response for CouponDetailPresenterImpl and drives its view. The
 * loading hooks show or hide the view's dialog, and an error only hides it. A response passes its
 * coupon to showCoupon and then to reportVisit.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import cn.zj189.cloudsale.model.CouponDetailModel;
import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CouponDetailSubscriber extends RxSubscriber<Response<CouponDetailModel>>{

    final CouponDetailPresenterImpl presenter;

    CouponDetailSubscriber(
            CouponDetailPresenterImpl presenter,
            boolean showLoadingDialog,
            boolean enableCancelLoadingDialog) {
        super(showLoadingDialog, enableCancelLoadingDialog);

        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CouponDetailModel> response) {
        if (response != null) {
            // getResult is used without a check. A null coupon inside it still reaches showCoupon,
            // which hides the content, while reportVisit skips it.
            CouponModel coupon = response.getResult().getCoupon();
            presenter.view.showCoupon(coupon);
            presenter.reportVisit(coupon);
        }
    }
}

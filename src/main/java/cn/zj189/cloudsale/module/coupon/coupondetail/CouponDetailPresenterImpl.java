/*
 * Loads one coupon for a CouponDetailView. refresh calls loadDetail, which requests the id the
 * view supplies from the Coupon API through RxManager. A CouponDetailSubscriber receives the
 * result, passes the coupon to the view and calls reportVisit, which logs a visit with the current
 * user's ids.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import cn.zj189.cloudsale.api.coupon.Coupon;
import cn.zj189.cloudsale.api.coupon.CouponParams;
import cn.zj189.cloudsale.model.CouponModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UserUtils;
import cn.zj189.cloudsale.util.report.ReporterUtils;

public class CouponDetailPresenterImpl implements CouponDetailPresenter {

    CouponDetailView view;

    public CouponDetailPresenterImpl(CouponDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    public void loadDetail() {
        String couponId = view.getCouponId();
        // The view is passed to RxManager along with the request. The subscriber is built to show
        // the loading dialog and not let it be cancelled.
        RxManager.getInstance().subscribe(view, NetManager.create(Coupon.class)
                        .detailList(new CouponParams.CouponDetail(couponId)),
                new CouponDetailSubscriber(this, true, false));
    }

    @Override
    public void refresh() {
        loadDetail();
    }

    @Override
    public void onPause() {

    }

    final void reportVisit(CouponModel model) {
        if (model == null) return;
        // This needs a logged-in user, since the user and its bean are read without checks.
        UserModel.UserBean user = UserUtils.getUser().getUser();
        ReporterUtils.visitCoupon(ReporterUtils.ReportContent.newInstance()
            .setUserId(user.getUserid())
            .setCompanyId(user.getCompanyId())
            .setCouponId(model.getId())
            .setCouponName(model.getName())
            .setCouponType(String.valueOf(model.getType())));
    }
}

/*
 * Toolbar menu callback for the coupon detail screen. It forwards every menu click to the
 * activity's share, which returns early while no coupon is loaded.
 */
package cn.zj189.cloudsale.module.coupon.coupondetail;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class CouponDetailMenuListener implements CommonToolBar.MenuClickListener {

    final CouponDetailActivity activity;

    CouponDetailMenuListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        activity.share();
    }
}

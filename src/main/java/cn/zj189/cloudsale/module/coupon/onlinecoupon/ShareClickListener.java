/*
 * Shares one row's coupon when its share icon is tapped, using the adapter's context and its
 * shareCoupon method.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import android.view.View;

import cn.zj189.cloudsale.model.CouponModel;

class ShareClickListener implements View.OnClickListener {
    final OnlineCouponAdapter adapter;
    /**
     * Captured when the row is bound.
     */
    final CouponModel model;

    ShareClickListener(OnlineCouponAdapter adapter, CouponModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        adapter.shareCoupon(adapter.mContext, model);
    }
}

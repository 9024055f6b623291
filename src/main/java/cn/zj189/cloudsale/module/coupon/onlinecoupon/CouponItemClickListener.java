/*
 * Opens the coupon detail screen when a row of the online coupon list is tapped, passing along the
 * id of the coupon in that row.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import android.content.Intent;
import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.coupon.coupondetail.CouponDetailActivity;

class CouponItemClickListener implements CommonAdapter.OnItemClickListener {
    final OnlineCouponFragment fragment;

    CouponItemClickListener(OnlineCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(fragment.activity, CouponDetailActivity.class);
        // The position indexes the adapter's current list, so it must match the data last passed
        // to setData.
        intent.putExtra("cid", fragment.adapter.getData().get(position).getId());
        fragment.activity.startActivity(intent);
    }
}

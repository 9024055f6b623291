/*
 * Opens the password coupon detail screen for a tapped row. It passes the whole entry as a
 * fastjson string instead of an id.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.module.coupon.passwordcoupondetail.PasswordCouponDetailActivity;

import com.alibaba.fastjson.JSON;

class PasswordCouponItemClickListener implements CommonAdapter.OnItemClickListener {
    final PasswordCouponFragment fragment;

    PasswordCouponItemClickListener(PasswordCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current data list.
        PasswordCouponDetailActivity.start(fragment.activity, JSON.toJSONString(fragment.adapter.getData().get(position)));
    }
}

/*
 * Hosts the online coupon list. It reuses a fragment already in the container or creates a new
 * one, adds it, and then attaches a presenter, which hooks itself in through setPresenter.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class OnlineCouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    protected void initViews() {
        OnlineCouponFragment fragment = findFragment(R.id.frame_container);
        if (null == fragment) {
            fragment = OnlineCouponFragment.newInstance();
        }
        addFragment(R.id.frame_container, fragment);

        // the presenter registers itself with the fragment
        new OnlineCouponPresenterImpl(fragment);
    }
}

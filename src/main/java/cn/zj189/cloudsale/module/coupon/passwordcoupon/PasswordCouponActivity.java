/*
 * Hosts the password coupon list the same way as the online list. It reuses or creates the
 * fragment in its container, adds it, and then attaches a new presenter that registers itself
 * through setPresenter.
 */
package cn.zj189.cloudsale.module.coupon.passwordcoupon;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class PasswordCouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_coupons;
    }

    @Override
    protected void initViews() {
        PasswordCouponFragment fragment = findFragment(R.id.password_frame_container);
        if (null == fragment) {
            fragment = PasswordCouponFragment.newInstance();
        }
        addFragment(R.id.password_frame_container, fragment);

        // the presenter registers itself with the fragment
        new PasswordCouponPresenterImpl(fragment);
    }
}

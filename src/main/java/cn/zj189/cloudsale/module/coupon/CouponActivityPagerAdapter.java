/*
 * Supplies the activity's two pages. Position 0 builds a CouponFragment and every other position
 * builds a PasswordCouponFragment. Each page is paired with a new presenter whose constructor
 * hands itself to the page. The count and the titles are fixed at two, in the same order.
 */
package cn.zj189.cloudsale.module.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zj189.cloudsale.module.coupon.passwordcoupon.PasswordCouponFragment;
import cn.zj189.cloudsale.module.coupon.passwordcoupon.PasswordCouponPresenterImpl;

class CouponActivityPagerAdapter extends FragmentPagerAdapter {

    final CouponActivity activity;

    CouponActivityPagerAdapter(
            CouponActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            CouponFragment fragment = CouponFragment.newInstance();
            // The presenter is not kept here. Its constructor stores the fragment and registers
            // itself on it through setPresenter.
            new CouponPresenterImpl(fragment);
            return fragment;
        }
        else {
            PasswordCouponFragment fragment = new PasswordCouponFragment();
            new PasswordCouponPresenterImpl(fragment);
            return fragment;
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow the same split as getItem: position 0 gets the online title and any other
        // position gets the password title.
        if (position == 0) return "线上优惠";
        else return "口令优惠";
    }
}

/*
 * Builds the nested pages for CouponFragment. Position 0 is an OnlineCouponFragment and any other
 * position is a PasswordCouponFragment. Each page is wired to a fresh presenter that registers
 * itself with it. getCount fixes the pager at two pages, and getPageTitle labels them in the same
 * order.
 */
package cn.zj189.cloudsale.module.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.zj189.cloudsale.module.coupon.onlinecoupon.OnlineCouponFragment;
import cn.zj189.cloudsale.module.coupon.onlinecoupon.OnlineCouponPresenterImpl;
import cn.zj189.cloudsale.module.coupon.passwordcoupon.PasswordCouponFragment;
import cn.zj189.cloudsale.module.coupon.passwordcoupon.PasswordCouponPresenterImpl;

class CouponFragmentPagerAdapter extends FragmentPagerAdapter {

    final CouponFragment fragment;

    CouponFragmentPagerAdapter(
            CouponFragment fragment, FragmentManager fm) {
        super(fm);
        this.fragment = fragment;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            // This local variable shadows the field of the same name, so the host CouponFragment
            // held in the field is not touched here.
            OnlineCouponFragment fragment = new OnlineCouponFragment();
            new OnlineCouponPresenterImpl(fragment);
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
        // Position 0 gets the online title, matching the OnlineCouponFragment that getItem builds.
        if (position == 0) return "线上优惠";
        else return "口令优惠";
    }
}

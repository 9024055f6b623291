/*
 * Shows the coupon screen with two tabs. It sets the toolbar title, gives the ViewPager a
 * CouponActivityPagerAdapter, and then links the TabLayout so the tabs follow the pager.
 */
package cn.zj189.cloudsale.module.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseActivity;

public class CouponActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initViews() {
        toolBar
                .setTitle(R.string.coupon)
                .build();

        TabLayout tabLayout = findView(R.id.tabLayout);
        ViewPager viewPager = findView(R.id.viewPager);
        CouponActivityPagerAdapter adapter = new CouponActivityPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // This runs after setAdapter so the tabs are built from the adapter's two page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

}

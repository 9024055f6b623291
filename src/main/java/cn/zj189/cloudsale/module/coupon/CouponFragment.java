/*
 * Fragment form of the coupon screen. initViews puts a CouponFragmentPagerAdapter into its
 * ViewPager and links the TabLayout to it. The presenter arrives through setPresenter, which
 * CouponPresenterImpl's constructor calls.
 */
package cn.zj189.cloudsale.module.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;

public class CouponFragment extends BaseFragment implements CouponView{
    private CouponPresenter presenter;

    public static CouponFragment newInstance() {
        return new CouponFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initViews() {
        TabLayout tabLayout = findView(R.id.tabLayout);
        ViewPager viewPager = findView(R.id.viewPager);
        // This uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new CouponFragmentPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    public void onClick(View view) {
        // No view ids are handled, so every click falls to the empty default.
        switch (view.getId()) {
            default:
        }
    }

    @Override
    public void setPresenter(CouponPresenter presenter) {
        this.presenter = presenter;
    }
}

/*
 * Shows the online coupon list with pull-to-refresh and is the view the presenter drives. Loading
 * starts in initViews when a presenter is already set, and again on every refresh. The presenter's
 * subscriber calls back into showLoading, hideLoading and showCoupons. These toggle the spinner
 * and either swap in the adapter data or show an empty-state message.
 */
package cn.zj189.cloudsale.module.coupon.onlinecoupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CouponModel;

import java.util.List;

public class OnlineCouponFragment extends BaseFragment implements OnlineCouponView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set by the presenter's constructor through setPresenter. It can be null, so every use is
     * guarded.
     */
    private OnlineCouponPresenter presenter;

    private SwipeRefreshLayout refreshLayout;
    /**
     * Package-visible so the item click listener can read the tapped coupon.
     */
    OnlineCouponAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupons;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.fragment_coupons_refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView rvCoupon = findView(R.id.fragment_coupon_rv);
        rvCoupon.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rvCoupon.setLayoutManager(layoutManager);

        adapter = new OnlineCouponAdapter();
        rvCoupon.setAdapter(adapter);
        adapter.setOnItemClickListener(new CouponItemClickListener(this));

        // Loads only if the presenter was attached before the views were built. Otherwise the list
        // stays empty until a refresh.
        if (null != presenter) {
            presenter.start();
        }
    }

    public static OnlineCouponFragment newInstance() {
        return new OnlineCouponFragment();
    }

    @Override
    public void setPresenter(OnlineCouponPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showCoupons(List<CouponModel> couponModels) {
        // The adapter receives the list even when it is null or empty. The empty view is then
        // shown or hidden to match.
        adapter.setData(couponModels);
        if (null == couponModels || couponModels.isEmpty()) {
            showEmptyView(R.id.fragment_coupons_layout, true, R.drawable.empty_search_result, "暂无优惠券");
        } else {
            showEmptyView(R.id.fragment_coupons_layout, false, "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
        }
    }

    @Override
    public void onRefresh() {
        if (null != presenter) {
            presenter.start();
        }
    }
}

/*
 * Shows group-buy lists in a pull-to-refresh RecyclerView and serves as the GroupBuyView for the
 * presenter. The activity creates it through newInstance with an isCloud argument and attaches a
 * presenter through setPresenter. Both the refresh gesture and the local broadcast
 * BROADCAST_COMMISSION_SHOW call loadData. The resulting subscriber then calls showLoading,
 * hideLoading and showGroupBuys. The receiver is registered in initViews and unregistered in
 * onDestroy, where the presenter is also detached.
 */
package cn.zj189.cloudsale.module.groupbuy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.SpecialModel;

import java.util.List;

public class GroupBuyFragment extends BaseFragment implements GroupBuyView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Stays null until setPresenter runs, which is why every use is null-checked.
     */
    private GroupBuyPresenter presenter;
    private RecyclerView recyclerView;
    private GroupBuyAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    private LocalBroadcastManager broadcastManager;
    /**
     * Created along with the fragment so that onDestroy unregisters the same instance that
     * initViews registered.
     */
    private RefreshReceiver refreshReceiver = new RefreshReceiver();

    public static GroupBuyFragment newInstance(boolean isCloud) {
        GroupBuyFragment fragment = new GroupBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCloud", isCloud);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showGroupBuys(List<SpecialModel> specialModels) {
        adapter.setData(specialModels);
        // specialModels must be non-null because size() is called on it. A size of 0 shows the
        // empty view in loadingLayout, and any other size hides it.
        if (specialModels.size() == 0) {
            showEmptyView(R.id.loadingLayout, true, "");
        } else {
            showEmptyView(R.id.loadingLayout, false, "");
        }
    }

    @Override
    protected void initViews() {
        // The layout's root view must be a SwipeRefreshLayout, or this cast throws
        // ClassCastException.
        refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        broadcastManager = LocalBroadcastManager.getInstance(activity);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_COMMISSION_SHOW");
        registerLocalReceiver(broadcastManager,refreshReceiver,intentFilter);
        // loadData runs here only if a presenter was attached before the views were set up.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    public void initRecyclerView() {
        recyclerView = (RecyclerView) this.findView(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        // Each call installs a fresh adapter, which drops any rows shown before.
        adapter = new GroupBuyAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_group_buy;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detach();
        }
        // broadcastManager is null if initViews never ran, and then there is no receiver to
        // unregister.
        if (broadcastManager != null)
            unregisterLocalReceiver(broadcastManager,refreshReceiver);
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public boolean isCloud() {
        // Throws NullPointerException if the fragment was built without arguments rather than
        // through newInstance.
        return getArguments().getBoolean("isCloud", false);
    }

    @Override
    public void setPresenter(GroupBuyPresenter presenter) {
        this.presenter = presenter;
    }

    class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does nothing once the host activity is finishing. Otherwise it resets the list with
            // a new adapter and then reloads it.
            if (!activity.isFinishing()) {
                initRecyclerView();
                onRefresh();
            }
        }
    }
}

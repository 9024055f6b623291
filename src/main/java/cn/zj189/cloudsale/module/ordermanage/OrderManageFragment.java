/*
 * Shows the order list and serves as the view side for the order presenter. It holds the type,
 * status and keyword filters that the presenter reads, and the loading flag that the scroll
 * listener checks before paging. Pull-to-refresh, filter changes from the activity and the first
 * view setup all go through presenter.refresh(). Results arrive through showOrders for a new list
 * or appendOrders for a further page. A local pay-success broadcast marks the last opened order as
 * paid and redraws the list.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.module.orderdetail.OrderStatus;

import java.util.List;

public class OrderManageFragment extends BaseFragment implements OrderManageView,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filters start at ALL with an empty keyword, so the first load is unfiltered.
     */
    private Integer orderType = OrderParams.OrderType.ALL.getType();
    private int orderStatus = OrderStatus.ALL.getStatus();
    private boolean loading;
    private String keyword = "";

    /**
     * Set by FragmentItemClickListener when an order is opened, using the object taken from the
     * adapter's data. Changing its status therefore changes what that row shows.
     */
    OrderModel.PageBean.ResultBean selectedOrder;

    SwipeRefreshLayout refreshLayout;
    OrderManageAdapter adapter;
    OrderManagePresenter presenter;

    private LocalBroadcastManager broadcastManager;

    private PayReceiver payReceiver = new PayReceiver();

    public static OrderManageFragment newInstance() {
        return new OrderManageFragment();
    }

    class PayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts only after an order has been opened from this list and only to the
            // pay-success action.
            if (null != selectedOrder && null != intent && "BROADCAST_PAY_SUCCESS".equals(intent.getAction())) {
                // The adapter shows status 1 as pending send.
                selectedOrder.setStatus(1);

                // The whole list is redrawn because the opened order's position is not kept.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    public boolean isLoading() {
        return this.loading;
    }

    @Override
    public void showOrders(List<OrderModel.PageBean.ResultBean> orders) {
        // Replaces all rows. An empty list shows the placeholder; a non-empty list hides it.
        adapter.setData(orders);

        if (orders.size() == 0) {
            showEmptyView(R.id.id_order_manage_no_data, true, R.drawable.placeholder_order_management, "暂未有订单");
        } else {
            showEmptyView(R.id.id_order_manage_no_data, false, "");
        }
    }

    @Override
    public void appendOrders(List<OrderModel.PageBean.ResultBean> orders) {
        // Adds a further page after the existing rows and leaves the empty view untouched.
        adapter.appendData(orders);
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void setPresenter(OrderManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        this.refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        this.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (null != presenter) {
            presenter.refresh();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the presenter's subscriptions before the fragment goes away. The receiver is
        // unregistered only if initViews created the broadcast manager.
        if (null != presenter) {
            presenter.unsubscribe();
        }

        if (null != broadcastManager) {
            unregisterLocalReceiver(broadcastManager, payReceiver);
        }

        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The fragment's root view must itself be the SwipeRefreshLayout, or this cast fails.
        this.refreshLayout = (SwipeRefreshLayout) rootView;
        refreshLayout.setColorSchemeResources(R.color.green_24BB60);

        refreshLayout.setOnRefreshListener(this);

        initRecyclerView();

        // Listens for pay-success broadcasts for the fragment's lifetime; onDestroy unregisters
        // the receiver.
        broadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter payFilter = new IntentFilter();
        payFilter.addAction("BROADCAST_PAY_SUCCESS");
        registerLocalReceiver(broadcastManager, payReceiver, payFilter);

        // Loads the first page here only when a presenter is already attached.
        if (null != presenter) {
            presenter.refresh();
        }
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.id_order_manage_lv);
        /**
         * setHasFixedSize()，通知RecyclerView item的更改不会改变RecyclerView本身的大小。
         */
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new OrderManageAdapter();

        // Order taps open detail screens and also remember the order for the pay receiver.
        adapter.setOnItemClickListener(new FragmentItemClickListener(this));

        recyclerView.setAdapter(adapter);

        // Paging and the refresh-enable toggle come from this listener. It needs the same layout
        // manager to find the last visible row.
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(this, linearLayoutManager));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manage;
    }
}

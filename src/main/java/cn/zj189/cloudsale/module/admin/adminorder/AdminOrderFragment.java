/*
 * Shows the paged admin order list and the two filters above it. The order type (null for all) and
 * the status (-1 for all) live here, and the presenter reads them through getType and getStatus on
 * every load. Each filter change therefore sets its field first and then calls onRefresh to reload
 * from the first page. The loading flag is set by the presenter and stops the scroll listener from
 * asking for another page while one is in flight. Pull to refresh and the company picker result
 * also restart the list.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.AdminOrderModel;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class AdminOrderFragment extends BaseFragment implements AdminOrderView,
    SwipeRefreshLayout.OnRefreshListener {

  TextView allTab;
  TextView typeText;
  TextView statusText;
  SwipeRefreshLayout refreshLayout;
  AdminOrderAdapter adapter;
  AdminOrderPresenter presenter;
  /**
   * True while a next-page request runs; the scroll listener reads it, and the presenter clears it
   * when the page arrives or the request fails.
   */
  boolean loading;
  private Integer type = null;
  private int status = -1;

  @Override protected int getLayoutId() {
    return R.layout.fragment_admin_order;
  }

  @Override protected void initViews() {
    refreshLayout = findView(R.id.refresh_layout);
    refreshLayout.setColorSchemeResources(R.color.md_amber_500);
    refreshLayout.setOnRefreshListener(this);
    initTabs();
    initList();
    // The presenter is injected through setPresenter, so it may still be null here, and in that
    // case no load is started.
    if (presenter != null) {
      presenter.start();
    }
  }

  public void initTabs() {
    allTab = findView(R.id.tvOrdersAll);
    typeText = findView(R.id.tvOrderType);
    statusText = findView(R.id.tvOrdersStatus);
    // the type and status tabs are clicked through their containers
    setOnClickListeners(this, new int[]{R.id.tvOrdersAll, R.id.admin_order_type_layout, R.id.admin_order_status_layout});
  }

  @Override public void onClick(View view) {
    switch (view.getId()) {
      // Clearing both filters resets their labels and colours, highlights the all tab, and reloads
      // with type null and status -1.
      case R.id.tvOrdersAll:
        allTab.setTextColor(UIHelper.getColor(R.color.md_amber_500));
        statusText.setTextColor(UIHelper.getColor(R.color.colorPrimary));
        statusText.setText("订单状态");
        setType(null);
        typeText.setTextColor(UIHelper.getColor(R.color.colorPrimary));
        typeText.setText("订单类型");
        setStatus(-1);
        onRefresh();
        break;
      case R.id.admin_order_type_layout:
        showTypeDialog();
        break;
      case R.id.admin_order_status_layout:
        showStatusDialog();
        break;
    }
  }

  private void showTypeDialog() {
    new MaterialDialog.Builder(context).title("选择订单类型")
        .items(R.array.admin_order_type)
        .itemsCallback(new OrderTypeSelectListener(this))
        .show();
  }

  private void showStatusDialog() {
    new MaterialDialog.Builder(context).title("选择订单状态")
        .items(R.array.admin_order_status)
        .itemsCallback(new OrderStatusSelectListener(this))
        .show();
  }

  public void initList() {
    RecyclerView rvOrders = findView(R.id.rv_orders);
    rvOrders.setHasFixedSize(true);
    final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
    rvOrders.setLayoutManager(layoutManager);
    adapter = new AdminOrderAdapter();
    rvOrders.setAdapter(adapter);
    // The scroll listener both toggles pull to refresh and triggers paging, so it needs the layout
    // manager to find the last visible row.
    rvOrders.addOnScrollListener(new AdminOrderScrollListener(this, layoutManager));
    adapter.setOnItemClickListener(new AdminOrderItemClickListener(this));
  }

  @Override public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.destroy();
    }
  }

  public static AdminOrderFragment newInstance() {
    return new AdminOrderFragment();
  }

  @Override public void setPresenter(AdminOrderPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * Replaces the whole list, which is how the first page arrives, and shows or hides the empty
   * placeholder depending on whether anything is left after filtering.
   */
  @Override public void setOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
    adapter.setData(orders);
    if (orders.isEmpty()) {
      showEmptyView(R.id.tv_no_orders, true, "暂未有订单");
    } else {
      showEmptyView(R.id.tv_no_orders, false, "");
    }
  }

  @Override public void showLoading() {
    refreshLayout.setRefreshing(true);
  }

  @Override public void hideLoading() {
    refreshLayout.setRefreshing(false);
  }

  @Override public void onRefresh() {
    if (presenter != null) {
      presenter.start();
    }
  }

  /**
   * Adds a later page below the current rows; the presenter skips this call when the page came
   * back empty.
   */
  @Override public void appendOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
    adapter.appendData(orders);
  }

  @Override public void setLoading(boolean loading) {
    this.loading = loading;
  }

  @Override public Integer getType() {
    return type;
  }

  @Override public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 is the one the activity uses to open the company picker; the chosen company
    // id restarts the list through the presenter.
    if (resultCode == Activity.RESULT_OK && requestCode == 1) {
      String companyId = data.getStringExtra("RESULT_COMPANY_ID");
      presenter.setCompanyId(companyId);
    }
  }
}

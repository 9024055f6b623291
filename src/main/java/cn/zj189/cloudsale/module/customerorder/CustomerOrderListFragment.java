/*
 * Shows the orders of the customer whose phone arrives as the "KEY_CUSTOMER_PHONE" extra, or
 * closes the activity when it is missing. The presenter drives it: `showLoading` builds the list
 * and its adapter over `orders`, and `showOrders` refills that list and notifies. An item click
 * opens the order detail by the order's serial number.
 */
package cn.zj189.cloudsale.module.customerorder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerOrderModel;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class CustomerOrderListFragment extends BaseFragment implements OrderListView, CommonAdapter.OnItemClickListener {
    private String customerPhone;
    private MaterialDialog loadingDialog;
    private CustomerOrderListAdapter adapter;
    /**
     * Kept as the same instance for the fragment's life; `showOrders` changes it in place instead
     * of replacing it.
     */
    private List<CustomerOrderModel.ResultBean> orders = new ArrayList<>();
    private OrderListPresenter presenter;

    public static CustomerOrderListFragment newInstance() {
        return new CustomerOrderListFragment();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.order_list_fragment;
    }

    @Override
    protected void initData()
    {
        customerPhone = getStringExtra("KEY_CUSTOMER_PHONE");
        if(!TextUtils.isEmpty(customerPhone)) {
            // The presenter must already be set through `setPresenter`, or this call throws.
            presenter.loadData();
        } else {
            finishActivity();
        }
    }

    @Override
    public String getCustomerPhone()
    {
        return this.customerPhone;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes `orders`; the serial number is passed on as a string.
        CommonsUtils.toOrderDetail(this, String.valueOf(orders.get(position).getSn()));
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = CommonsUtils.getDefaultLoadingDialog(context);
        }
        // Each call builds a new adapter and rebinds the list, and `showOrders` relies on that
        // adapter being set.
        RecyclerView recyclerView = findView(R.id.customer_orders);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CustomerOrderListAdapter();
        adapter.setData(orders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        UIHelper.safeDismissDialog(loadingDialog);
    }

    @Override
    public void showError(String message)
    {
        new MaterialDialog.Builder(context)
                .title(R.string.app_name)
                .content(message)
                .positiveText(R.string.app_confirm)
                .show();
    }

    @Override
    public void setPresenter(OrderListPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void showOrders(List<CustomerOrderModel.ResultBean> products)
    {
        orders.clear();
        orders.addAll(products);
        // Throws if `showLoading` has not yet created the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null-checked because the presenter is attached from outside;
        // `OrderListPresenterImpl.destroy` does nothing.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}

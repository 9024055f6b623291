/*
 * Shows the order-customer tab with pull-to-refresh and two filter tabs: all, and a default tab
 * that switches between ascending and descending order on each tap. The chosen regularType is sent
 * with every list request, and the result goes to OrderCustomerSubscriber, while deletes go to
 * OrderDeleteSubscriber. Item click, long click and checkbox events go to listener classes that
 * receive this fragment. The activity uses getAdapter for select-all and for sending SMS.
 */
package cn.zj189.cloudsale.module.customermanager;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.customer.Customer;
import cn.zj189.cloudsale.api.customer.CustomerParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.OnAllSelectListener;
import cn.zj189.cloudsale.util.UIHelper;

public class OrderCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView allFilterView;
    private TextView sortView;
    private TextView defaultFilterView;

    private CustomerParams.CustomerRegularType regularType = CustomerParams.CustomerRegularType.ALL;
    /**
     * False at start, so the first tap on the default tab picks ORDER_DESC with the down icon, and
     * the next tap picks ORDER_ASC with the up icon.
     */
    private boolean sortDescending;

    CustomerManagerAdapter adapter;
    OnAllSelectListener allSelectListener;

    /**
     * These are color resource ids, not colors; updateFilterTabs resolves them through
     * UIHelper.getColor.
     */
    private final int selectedColor = R.color.color_theme_blue;
    private final int unselectedColor = R.color.color_black_dim_grey;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_customer;
    }

    @Override
    protected void initViews() {

        refreshLayout = findView(R.id.refresh_list);
        refreshLayout.setColorSchemeResources(R.color.color_theme_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findView(R.id.list_customer);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The "mode" argument from newInstance makes the adapter read-only when true.
        adapter = new CustomerManagerAdapter(getArguments().getBoolean("mode"));
        adapter.setOnItemClickListener(new OrderItemClickListener(this));
        adapter.setOnItemLongClickListener(new OrderItemLongClickListener(this));
        adapter.setOnCheckBoxListener(new OrderSelectAllListener(this));
        recyclerView.setAdapter(adapter);

        allFilterView = findView(R.id.all_regular);
        sortView = findView(R.id.txt_sort);
        // Applies the icon font so that the sort texts set in onClick are drawn with it.
        UIHelper.setFontType(sortView, "fonts/iconfonts.ttf");
        defaultFilterView = findView(R.id.default_regular);
        // Clicks are registered on the default tab's layout rather than its text view, so onClick
        // switches on R.id.layout_default_regular.
        setOnClickListeners(this, new int[]{R.id.all_regular, R.id.layout_default_regular});

        loadList();
    }

    public CustomerManagerAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Highlights the chosen tab; the sort view is visible and highlighted only while the default
     * tab is active.
     */
    private void updateFilterTabs(boolean isAllSelected) {
        allFilterView.setTextColor(UIHelper.getColor(isAllSelected ? selectedColor : unselectedColor));
        defaultFilterView.setTextColor(UIHelper.getColor(isAllSelected ? unselectedColor : selectedColor));
        if (isAllSelected) {
            sortView.setVisibility(View.GONE);
            sortView.setTextColor(UIHelper.getColor(unselectedColor));
        } else {
            sortView.setVisibility(View.VISIBLE);
            sortView.setTextColor(UIHelper.getColor(selectedColor));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_regular:
                // sortDescending is left unchanged, so returning to the default tab flips from the
                // last order that was used.
                regularType = CustomerParams.CustomerRegularType.ALL;
                updateFilterTabs(true);
                loadList();
                break;

            case R.id.layout_default_regular:
                if (sortDescending) {
                    regularType = CustomerParams.CustomerRegularType.ORDER_ASC;
                    sortView.setText(R.string.text_icon_sort_up);
                } else {
                    regularType = CustomerParams.CustomerRegularType.ORDER_DESC;
                    sortView.setText(R.string.text_icon_sort_down);
                }
                // The flag is toggled after the type is chosen, so it always describes the order
                // just requested.
                sortDescending = !sortDescending;
                updateFilterTabs(false);
                loadList();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    public void setOnAllSelectListener(OnAllSelectListener listener) {
        this.allSelectListener = listener;
    }

    /**
     * The mode is kept in the fragment arguments, where it survives re-creation, and initViews
     * reads it back.
     */
    public static OrderCustomerFragment newInstance(boolean mode) {
        OrderCustomerFragment fragment = new OrderCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turn the refresh spinner on or off; refreshLayout exists only after initViews has run.
     */
    final void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    final void loadList() {
        // Sends empty strings for the first two arguments, followed by the current regularType,
        // through the app's schedulers and the fragment's lifecycle binding.
        NetManager.create(Customer.class).list(CustomerParams.Companion.createRegularList("", "", regularType))
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new OrderCustomerSubscriber(this, true, false));
    }

    final void deleteCustomer(String id) {
        // Deletes by id with the same scheduling and lifecycle binding as loadList.
        NetManager.create(Customer.class).deleteCustomer(CustomerParams.Companion.createDetail(id))
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new OrderDeleteSubscriber(this, true, false));
    }
}

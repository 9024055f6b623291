/*
 * Shows the intention customers with pull-to-refresh and three filters: all, customer level and
 * buy rating. The chosen level and rating are kept in fields and sent with every list request, and
 * the all filter resets both to NONE. Requests run through the app's schedulers and the fragment's
 * lifecycle binding, and their results go to dedicated subscriber classes. Item click, long click
 * and checkbox events go to listener classes that receive this fragment. The activity reaches the
 * adapter through getAdapter and calls reload after a customer is added.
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

import com.afollestad.materialdialogs.MaterialDialog;

public class IntentionCustomerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Package-private, like the filter views and values below, so other classes in this package
     * can use them.
     */
    CustomerManagerAdapter adapter;
    /**
     * Set by the hosting activity through setOnAllSelectListener.
     */
    OnAllSelectListener allSelectListener;

    TextView allFilterView;
    TextView levelFilterView;
    TextView buyRatingFilterView;

    /**
     * Both start at NONE and return to NONE when the all filter is chosen; both are included in
     * every loadList request.
     */
    CustomerParams.CustomerLevel intentionLevel = CustomerParams.CustomerLevel.NONE;
    CustomerParams.CustomerBuyRating buyRating = CustomerParams.CustomerBuyRating.NONE;

    /**
     * Resolved colors that are read once when the fragment object is constructed, so UIHelper must
     * already work at that point.
     */
    final int selectedColor = UIHelper.getColor(R.color.color_theme_blue);
    final int unselectedColor = UIHelper.getColor(R.color.color_black_dim_grey);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_intention_customer;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.color_theme_blue);
        refreshLayout.setOnRefreshListener(this);
        recyclerView = findView(R.id.customer_list);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The "mode" argument stored by newInstance is the activity's select mode, and true makes
        // the adapter read-only; getArguments is only set when the fragment is built through
        // newInstance.
        adapter = new CustomerManagerAdapter(getArguments().getBoolean("mode"));
        adapter.setOnItemClickListener(new IntentionItemClickListener(this));
        adapter.setOnItemLongClickListener(new IntentionItemLongClickListener(this));
        adapter.setOnCheckBoxListener(new IntentionSelectAllListener(this));
        recyclerView.setAdapter(adapter);

        allFilterView = findView(R.id.view_filter_all);
        levelFilterView = findView(R.id.view_filter_customer_level);
        buyRatingFilterView = findView(R.id.view_filter_buy_rating);
        setOnClickListeners(this, new View[]{allFilterView, levelFilterView, buyRatingFilterView});

        loadList();
    }

    public CustomerManagerAdapter getAdapter() {
        return this.adapter;
    }

    public void reload() {
        loadList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_filter_all:
                // Resets the labels, colors and values of the other two filters before reloading.
                allFilterView.setTextColor(selectedColor);
                levelFilterView.setText(R.string.text_label_customer_level);
                levelFilterView.setTextColor(unselectedColor);
                buyRatingFilterView.setText(R.string.text_label_customer_buy_rating);
                buyRatingFilterView.setTextColor(unselectedColor);
                intentionLevel = CustomerParams.CustomerLevel.NONE;
                buyRating = CustomerParams.CustomerBuyRating.NONE;
                loadList();
                break;

            case R.id.view_filter_buy_rating:
                // Each picker passes the chosen item to a listener class that holds this fragment;
                // nothing is reloaded in this method.
                new MaterialDialog.Builder(context)
                    .title("选择意向等级")
                    .items(UIHelper.getStringArray(R.array.array_customer_level_filter))
                    .itemsCallback(new IntentionBuyRatingSelectListener(this))
                    .show();
                break;

            case R.id.view_filter_customer_level:
                new MaterialDialog.Builder(context)
                        .title("选择客户等级")
                        .items(UIHelper.getStringArray(R.array.array_customer_buyrating_filter))
                        .itemsCallback(new IntentionLevelSelectListener(this))
                        .show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadList();
    }

    public void setOnAllSelectListener(OnAllSelectListener listener) {
        this.allSelectListener = listener;
    }

    /**
     * The mode is kept in the fragment arguments, which survive fragment re-creation, and
     * initViews reads it back.
     */
    public static IntentionCustomerFragment newInstance(boolean mode) {
        IntentionCustomerFragment fragment = new IntentionCustomerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Turn the pull-to-refresh spinner on or off; refreshLayout exists only after initViews has
     * run.
     */
    final void startRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    final void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    final void loadList() {
        // Sends empty strings for the first two arguments, followed by the current level and
        // rating filters; the result goes to IntentionCustomerSubscriber.
        NetManager.create(Customer.class).list(CustomerParams.Companion.createIntentionList("", "", intentionLevel, buyRating))
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new IntentionCustomerSubscriber(this, true, false));
    }

    final void deleteCustomer(String id) {
        // Deletes by id with the same scheduling and lifecycle binding as loadList; the result
        // goes to IntentionDeleteSubscriber.
        NetManager.create(Customer.class).deleteCustomer(CustomerParams.Companion.createDetail(id))
                .compose(RxSchedulers.applySchedulers()).compose(bindToLifecycle())
                .subscribe(new IntentionDeleteSubscriber(this, true, false));
    }
}

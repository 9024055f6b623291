/*
 * Shows one partner's profile, income and commission for the day, week and month, and the
 * partner's sales orders, all pushed in by the presenter through the view methods. Each resume and
 * each swipe-to-refresh calls presenter.start(), which reloads everything. The order rows live in
 * one list that is handed to the adapter once and then refilled in place. Tapping an order opens
 * its detail, and the upload button passes the partner id and the current photo URLs, as JSON, to
 * the upload screen.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PartnerDetailModel;
import cn.zj189.cloudsale.module.partner.partnerupload.PartnerUploadActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.ImageLoader;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class PartnerDetailFragment extends BaseFragment implements PartnerDetailView,
        CommonAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    private PartnerDetailPresenter presenter;
    private SwipeRefreshLayout refreshLayout;
    private PartnerDetailAdapter adapter;
    /**
     * Created once and given to the adapter in initViews; showOrders refills this same list
     * instead of replacing it.
     */
    private List<PartnerDetailModel.ResultBean.SalesOrderListBean> orders = new ArrayList<>();
    /**
     * Null until the presenter calls setPhotoUrls after a load; it is read when the upload button
     * is tapped.
     */
    private List<String> photoUrls;

    public PartnerDetailFragment() {
    }

    public static PartnerDetailFragment newInstance() {
        return new PartnerDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partner_detail;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.sr_layout);
        refreshLayout.setOnRefreshListener(this);

        RecyclerView list = findView(R.id.list_partner_orders);
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new PartnerDetailAdapter();
        adapter.setData(orders);
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setOnClickListeners(this, new int[]{R.id.btn_upload_photos});
    }

    @Override
    public void setPresenter(PartnerDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the detail of the tapped row's order, using its order number as a string.
        CommonsUtils.toOrderDetail(this, String.valueOf(orders.get(position).getSn()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_upload_photos) {
            // The upload screen reads these two values back as its partner id and as the JSON
            // array of photos it starts from.
            PartnerUploadActivity.start(activity, getPartnerId(), getPhotoUrlsJson());
        }
    }

    public String getPhotoUrlsJson() {
        return JSON.toJSONString(photoUrls);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the data on first show and again on each return, for example
        // after the upload screen closes. It needs the presenter that PartnerDetailPresenterImpl's
        // constructor has already set.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shows the spinner at once, because a call from onResume has no swipe gesture to show it.
        refreshLayout.setRefreshing(true);
        presenter.start();
    }

    @Override
    public void showMessage(String msg) {
        new MaterialDialog.Builder(activity)
                .title(R.string.title_hint)
                .content(msg)
                .positiveText(R.string.text_confirm)
                .show();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        // Guards against a call that arrives before initViews has set refreshLayout.
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public String getPartnerId() {
        // Read from the hosting activity's intent, so whatever starts this screen must put the
        // partner id under this key.
        return activity.getIntent().getStringExtra("KEY_PARTNER_ID");
    }

    @Override
    public void setName(String name) {
        UIHelper.setText(rootView, R.id.tv_name, name);
    }

    @Override
    public void setRegisterTime(String time) {
        UIHelper.setText(rootView, R.id.tv_register_time, time);
    }

    @Override
    public void setDayIncome(String income) {
        UIHelper.setText(rootView, R.id.tv_day_income, income);
    }

    @Override
    public void setDayCommission(String commission) {
        UIHelper.setText(rootView, R.id.tv_day_commission, commission);
    }

    @Override
    public void setWeekIncome(String income) {
        UIHelper.setText(rootView, R.id.tv_week_income, income);
    }

    @Override
    public void setWeekCommission(String commission) {
        UIHelper.setText(rootView, R.id.tv_week_commission, commission);
    }

    @Override
    public void setMonthIncome(String income) {
        UIHelper.setText(rootView, R.id.tv_month_income, income);
    }

    @Override
    public void setMonthCommission(String commission) {
        UIHelper.setText(rootView, R.id.tv_month_commission, commission);
    }

    @Override
    public void showOrders(List<PartnerDetailModel.ResultBean.SalesOrderListBean> orders) {
        // Clearing first makes a refresh replace the rows rather than append to them.
        this.orders.clear();
        this.orders.addAll(orders);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPortrait(String url) {
        ImageLoader.load(activity, url, (ImageView) findView(R.id.pdh_img_portrait));
    }

    @Override
    public void setPhotoUrls(List<String> photos) {
        this.photoUrls = photos;
    }
}

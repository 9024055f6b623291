/*
 * Shows statistics as one scrolling list: a header holds a three-column grid of summary figures,
 * and the rows below list shared products. A pull gesture, the first setup or a date change asks
 * the presenter to reload both. The presenter pushes the results back through showPreviewData and
 * showProducts. dateType is the selection the presenter reads through getData when it builds the
 * request range.
 */
package cn.zj189.cloudsale.module.statistics;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.ShareProductModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class StatisticsFragment extends BaseFragment implements StatisticsView, SwipeRefreshLayout.OnRefreshListener {

    public static StatisticsFragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();
        return fragment;
    }

    private SwipeRefreshLayout refreshLayout;
    private StatisticsPresenter presenter;
    private RecyclerView productList;
    private PreviewAdapter previewAdapter;
    private HeaderAndFooterWrapper headerWrapper;
    private ShareProductAdapter productAdapter;
    private View headerView;
    private TextView titleView;

    /**
     * Starts at 1, the same index the activity marks as selected and the header title names.
     */
    private int dateType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    protected void initData() {
        refreshLayout = findView(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(this);
        // The header must be built before the product list, because initProductList adds
        // headerView to the wrapper.
        initHeader();
        initProductList();

        // The presenter may not be attached yet, and without one initData requests nothing.
        if(presenter != null){
            presenter.refresh();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter != null)
            presenter.release();
    }

    @Override
    public void setPresenter(StatisticsPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void onRefresh() {
        if(presenter != null)
            presenter.refresh();
    }

    @Override
    public void showLoading() {

        // showLoading and hideLoading drive the pull-to-refresh spinner, so both need initData to
        // have found refreshLayout first.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    public void initHeader(){
        headerView = View.inflate(context,R.layout.header_order_statics,null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headerView.setLayoutParams(layoutParams);
        titleView = findChildView(headerView,R.id.title);
        titleView.setText("今日" + UIHelper.getString(R.string.statistics));
        RecyclerView orderDataList = findChildView(headerView,R.id.data_list);
        orderDataList.setHasFixedSize(true);
        // With three columns, the nine figures from the presenter fill three rows.
        orderDataList.setLayoutManager(new GridLayoutManager(context,3));
        previewAdapter = new PreviewAdapter();
        orderDataList.setAdapter(previewAdapter);

    }

    @Override
    public int getData() {
        return dateType;
    }

    @Override
    public void showPreviewData(List<String> data) {
        previewAdapter.setData(data);
        // The preview grid sits inside the header, so the wrapper must be notified too.
        if(headerWrapper != null){
            headerWrapper.notifyDataSetChanged();
        }
    }

    public void initProductList(){
        productList = findView(R.id.product_list);
        // The list stays hidden, header included, until the first product response arrives in
        // showProducts.
        productList.setVisibility(View.INVISIBLE);
        productList.setHasFixedSize(true);
        productList.setLayoutManager(new LinearLayoutManager(context));
        productAdapter = new ShareProductAdapter();
        // Wrapping the product adapter puts the summary header above the product rows in one
        // RecyclerView.
        headerWrapper = new HeaderAndFooterWrapper(productAdapter);
        headerWrapper.addHeaderView(headerView);
        productList.setAdapter(headerWrapper);

    }

    @Override
    public void showProducts(List<ShareProductModel.ResultBean.DatasBean> products) {
        productAdapter.setData(products);
        productList.setVisibility(View.VISIBLE);
        // A null or empty list keeps the list visible, so the header still shows, and reveals the
        // no-data view.
        if(products == null || products.size() == 0){
            findView(R.id.no_data).setVisibility(View.VISIBLE);
        }else {
            findView(R.id.no_data).setVisibility(View.GONE);
        }

        if(headerWrapper != null)
            headerWrapper.notifyDataSetChanged();
    }

    public void selectDate(int type,String name){
        // The new type is stored before refreshing because the presenter reads it through getData.
        // For example, type 3 asks for the range from the first of this month to today.
        this.dateType = type;
        titleView.setText(name + UIHelper.getString(R.string.statistics));
        onRefresh();
    }

}

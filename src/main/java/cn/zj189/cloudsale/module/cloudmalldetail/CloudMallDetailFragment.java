/*
 * Shows one category's products in a RecyclerView inside a SwipeRefreshLayout and acts as the view
 * for CloudMallDetailPresenter. Pull-to-refresh asks for page 1. LoadMoreScrollListener reads the
 * layoutManager, refreshLayout, presenter and loading fields directly, and calls loadMore when the
 * bottom is reached. The loading flag is set and cleared by the presenter side and keeps scrolling
 * from firing overlapping page requests.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.module.cloudmall.CloudMallAdapter;
import cn.zj189.cloudsale.util.CommonsUtils;

import java.util.ArrayList;
import java.util.List;

public class CloudMallDetailFragment extends BaseFragment implements CloudMallDetailView, SwipeRefreshLayout.OnRefreshListener, CloudMallAdapter.OnItemClickListener {

    private CloudMallAdapter adapter;
    /**
     * Fragment-side copy of every product currently shown, rebuilt by setData and extended by
     * appendData.
     */
    private List<ProductModel.ResultBeanX.ResultBean> data = new ArrayList<>();

    CloudMallDetailPresenter presenter;

    LinearLayoutManager layoutManager;

    SwipeRefreshLayout refreshLayout;

    /**
     * True while a load-more request is in flight; LoadMoreScrollListener skips loadMore while it
     * is set.
     */
    private boolean loading;

    public static CloudMallDetailFragment newInstance(String classId) {
        CloudMallDetailFragment detailFragment = new CloudMallDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classId", classId);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    public void setData(List<ProductModel.ResultBeanX.ResultBean> d) {
        // Clears the list and fills it again, so a refresh replaces every earlier page.
        data.clear();
        data.addAll(d);
        adapter.setData(context, data, false, "");
        // An empty first page shows the "not yet listed" empty view; a non-empty page hides it.
        if (d == null || d.isEmpty()){
            showEmptyView(R.id.empty_view, true, "商家暂未上架该类型商品");
        }else {
            showEmptyView(R.id.empty_view, false, "");
        }
    }

    @Override
    public void appendData(List<ProductModel.ResultBeanX.ResultBean> d) {
        // Adds the page to both this list and the adapter's own list, then redraws the whole
        // adapter instead of inserting only the new range.
        data.addAll(d);
        adapter.getData().addAll(d);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        if (refreshLayout != null) refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) refreshLayout.setRefreshing(false);
    }

    @Override
    public String getClassId() {
        // Falls back to an empty string when the argument is absent.
        return getArguments().getString("classId", "");
    }

    @Override
    public void setPresenter(CloudMallDetailPresenter p) {
        this.presenter = p;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_mall_detail;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected void initViews() {
        // refreshLayout must be assigned before initRecyclerView, because the scroll listener it
        // installs reads this field on every scroll.
        refreshLayout = findView(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);
        initRecyclerView();
        // presenter stays null until a presenter constructor calls setPresenter; if it is still
        // null here, the first load is skipped.
        if (presenter != null) presenter.start();
    }

    @Override
    public void onRefresh() {
        // Page 1 equals FIRST_PAGE, so the subscriber treats the result as a refresh and replaces
        // the data.
        if (presenter != null) presenter.loadPage(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's list, so it must match what the adapter displays; an
        // isTransboundary value of 1 becomes true.
        ProductModel.ResultBeanX.ResultBean bean = adapter.getData().get(position);
        CommonsUtils.toProduct(getContext(), bean.getId(), bean.getCompanyId(), bean.getIsTransboundary() == 1, bean.getClassModel());
    }

    public void initRecyclerView() {
        RecyclerView recyclerView = findView(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // Kept as a field so the scroll listener can ask for the last visible position and the
        // item count.
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CloudMallAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        recyclerView.addOnScrollListener(new LoadMoreScrollListener(CloudMallDetailFragment.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.destroy();
    }
}

/*
 * Shows a brand list beside a two-column product grid with pull-to-refresh, and serves as the view
 * for HuaBeiPresenter. The presenter arrives through setPresenter and is asked for data when views
 * are built and on each refresh; results come back through showBrands and showProducts. The
 * refresh spinner doubles as the loading indicator.
 */
package cn.zj189.cloudsale.module.huabei;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.ProductBrandModel;
import cn.zj189.cloudsale.model.ProductModel;

import java.util.List;

public class HuaBeiFragment extends BaseFragment implements HuaBeiView, SwipeRefreshLayout.OnRefreshListener {
    HuaBeiPresenter presenter;
    private RecyclerView recyclerView;
    HuabeiCategoryAdapter categoryAdapter;
    HuabeiProductAdapter productAdapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Brand id of the current choice, or -1 for none. It is returned by getSelectedPosition and
     * matched against brand ids in showBrands.
     */
    int selectedCategoryId =-1;

    public static HuaBeiFragment newInstance() {
        return new HuaBeiFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_huabei;
    }

    private void initCategoryList() {
        recyclerView = findView(R.id.rv_category_list);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        categoryAdapter = new HuabeiCategoryAdapter();
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BrandClickListener(this));
    }

    private void initProductList() {
        RecyclerView recycler = findView(R.id.rv_huabei_product);
        recycler.setHasFixedSize(true);
        // Products are laid out two per row.
        recycler.setLayoutManager(new GridLayoutManager(context, 2));
        productAdapter = new HuabeiProductAdapter();
        recycler.setAdapter(productAdapter);
        productAdapter.setOnItemClickListener(new ProductClickListener(this));
    }

    @Override
    public int getSelectedPosition() {
        return selectedCategoryId;
    }


    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.colorAccent);
        refreshLayout.setOnRefreshListener(this);
        initCategoryList();
        initProductList();
        // Data is loaded here only if setPresenter ran before initViews; otherwise nothing loads
        // until a refresh with a presenter set.
        if (presenter != null) {
            presenter.getData();
        }
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlinks the presenter from this view on destroy; skipped when no presenter was set.
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            presenter.getData();
        }
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        // The adapter always gets the list, even when it is null or empty; the empty placeholder
        // is then toggled by size.
        productAdapter.setData(products);
        if (products != null && products.size() > 0) {
            showEmptyView(R.id.cl_no_brand, false, "");
        } else {
            showEmptyView(R.id.cl_no_brand, true, "商家暂未上架该类型商品");
        }
    }

    @Override
    public void setPresenter(HuaBeiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showBrands(List<ProductBrandModel.ResultBean> brands, boolean keepSelectedState) {
        // With keepSelectedState, the row whose brand id equals selectedCategoryId is highlighted.
        // For example, id 7 among ids [3, 7, 9] selects row 1. With no match the adapter keeps its
        // current highlight.
        if (brands != null && brands.size() > 0) {
            for (int i = 0; i < brands.size(); i++) {
                if (keepSelectedState && selectedCategoryId == brands.get(i).getId()) {
                    categoryAdapter.setSelectedPosition(i);
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // A null or empty list hides the brand column, but it is still handed to the adapter
            // below.
            recyclerView.setVisibility(View.GONE);
        }
        categoryAdapter.setData(brands);
    }
}

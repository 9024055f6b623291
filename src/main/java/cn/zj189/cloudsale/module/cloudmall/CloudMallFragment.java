/*
 * Main cloud mall screen: a pull-to-refresh list of products, with a category grid and a banner
 * pager inserted above the product rows as header views through HeaderAndFooterWrapper. Results
 * flow in through the CloudMallView methods: showCategories fills the grid, showBanners the pager,
 * showProducts replaces the list and appendProducts adds a page. Scrolling is watched by
 * LoadMoreScrollListener, which reads this fragment's refreshLayout, layoutManager, hasMore and
 * presenter to enable refresh at the top and to request more data at the bottom. The presenter
 * arrives through setPresenter and is started from initViews and on every refresh.
 */
package cn.zj189.cloudsale.module.cloudmall;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.module.award.AwardActivity;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationActivity;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyActivity;
import cn.zj189.cloudsale.module.seckill.SeckillActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.TopViewPager;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class CloudMallFragment extends BaseFragment implements CloudMallView,
        SwipeRefreshLayout.OnRefreshListener, CloudMallAdapter.OnItemClickListener {
    /**
     * LoadMoreScrollListener reads this field directly, so it is package-visible.
     */
    SwipeRefreshLayout refreshLayout;

    /**
     * LoadMoreScrollListener reads this field directly to find the last visible row.
     */
    LinearLayoutManager layoutManager;

    private TopViewPager bannerPager;
    private RecyclerView productList, categoryView;
    /**
     * Kept in the same order as the adapter's data, so onItemClick can turn a product index into a
     * product.
     */
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
    CloudMallPresenter presenter;

    CloudMallAdapter productAdapter;
    /**
     * CategoryClickListener reads this field directly.
     */
    CloudCategoryAdapter categoryAdapter;
    private HeaderAndFooterWrapper wrapperAdapter;
    /**
     * JSON of the full category list, saved before truncation and handed to the all-categories
     * screen.
     */
    String categoriesJson;
    /**
     * Read through getHasMore by the scroll listener, which requests more data only while this is
     * false.
     */
    private boolean hasMore;

    public static CloudMallFragment newInstance() {
        return new CloudMallFragment();
    }

    public void initCategoryView() {
        categoryView = new RecyclerView(context);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        categoryView.setLayoutParams(lp);
        categoryView.setBackgroundColor(UIHelper.getColor(R.color.common_white));
        categoryView.setHasFixedSize(true);
        // Four columns means the capped list of 9 items fills rows of 4, 4 and 1.
        GridLayoutManager categoryLayoutManager = new GridLayoutManager(context, 4);
        categoryView.setLayoutManager(categoryLayoutManager);
        categoryAdapter = new CloudCategoryAdapter();
        categoryAdapter.setOnItemClickListener(new CategoryClickListener(this));
        categoryView.setAdapter(categoryAdapter);
    }

    public void initBanner() {
        bannerPager = new TopViewPager(context);
        // The banner starts at its full height. hideBanner shrinks it to 0 later when there are no
        // banner images.
        final int height = getResources().getDimensionPixelSize(R.dimen.banner_size);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        bannerPager.setLayoutParams(lp);
    }

    public void updateBannerHeight() {
        final int height = getResources().getDimensionPixelSize(R.dimen.banner_size);
        // Changing the header's layout height takes effect only after the wrapper is told to
        // redraw, so this must run after initProductList has created wrapperAdapter.
        bannerPager.getLayoutParams().height = height;
        wrapperAdapter.notifyDataSetChanged();
    }


    public void initProductList() {
        productList = findView(R.id.recycler_product);
        // The list stays invisible until the first showProducts call makes it visible.
        productList.setVisibility(View.INVISIBLE);
        productList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        productAdapter = new CloudMallAdapter();
        productList.setLayoutManager(layoutManager);
        // Both header views must already exist when they are added here, which is why initViews
        // builds the banner and category grid first.
        wrapperAdapter = new HeaderAndFooterWrapper(productAdapter);
        wrapperAdapter.addHeaderView(categoryView);
        wrapperAdapter.addHeaderView(bannerPager);
        productList.setAdapter(wrapperAdapter);

        productAdapter.setOnItemClickListener(this);
        // The scroll listener both turns pull-to-refresh on or off and triggers loading the next
        // page.
        productList.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    public void showCategoryView() {
        // Only the layout parameters change here; showProducts notifies the wrapper afterwards so
        // the new height is applied.
        categoryView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cloud_mall;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.main_color);
        refreshLayout.setOnRefreshListener(this);
        // One handler, onClick, serves all four promotion entries.
        setOnClickListeners(this, R.id.int_seckill, R.id.int_group_buy, R.id.int_event_invitation, R.id.int_award);
        // Order matters: initProductList adds the banner and category views as headers, so they
        // must be built first.
        initBanner();
        initCategoryView();
        initProductList();
        // When no presenter has been set yet, nothing is loaded here. A refresh triggers the load
        // once a presenter is present.
        if (presenter != null)
            presenter.start();
    }

    public void hideCategoryView() {
        categoryView.getLayoutParams().height = 0;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showCategories(List<ProductClassModel.ResultBean.ClassesBean> classes) {
        // The JSON is taken from the full list before it is cut down to 8 entries.
        categoriesJson = JSON.toJSONString(classes);
        ProductClassModel.ResultBean.ClassesBean all = new ProductClassModel.ResultBean.ClassesBean();
        // Up to 8 categories are shown as they are. Beyond that, the first 8 are followed by an
        // empty entry that the adapter draws as the "all" cell. For example, 12 categories become
        // 9 cells.
        if (classes.size() <= 8) {
            categoryAdapter.setData(classes);
        } else {
            List<ProductClassModel.ResultBean.ClassesBean> list = classes.subList(0, 8);
            list.add(all);
            categoryAdapter.setData(list);
        }
    }

    public void hideBanner() {
        // A height of 0 hides the banner without removing the header from the wrapper, so
        // showBanners can restore it later.
        bannerPager.getLayoutParams().height = 0;
        wrapperAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.int_event_invitation:
                EventInvitationActivity.start(context, true);
                break;
            case R.id.int_award:
                AwardActivity.launch(context, true);
                break;
            case R.id.int_group_buy:
                GroupBuyActivity.start(context, true);
                break;
            case R.id.int_seckill:
                SeckillActivity.start(context, true);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.unsubscribe();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position is a product index, because the row holder has already subtracted the
        // header.
        final ProductModel.ResultBeanX.ResultBean product = products.get(position);
        CommonsUtils.toProduct(getContext(), product.getId(), product.getCompanyId(), product.getIsTransboundary() == 1, product.getClassModel());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-scroll is stopped while paused and restarted in onResume.
        bannerPager.stopAutoScroll();
    }

    @Override
    public void onRefresh() {
        if (presenter != null)
            presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startAutoScroll();
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }


    public boolean getHasMore() {
        return hasMore;
    }

    @Override
    public void showBanners(List<ProductModel.ResultBeanX.ResultBean> productList) {
        List<String> list = new ArrayList<>();
        for (ProductModel.ResultBeanX.ResultBean item : productList) {
            list.add(item.getAdImage());
        }
        // The same product list feeds the click listener, so banner index i opens product i.
        bannerPager.setImages(list, 1, true, ImageView.ScaleType.FIT_XY, new BannerClickListener(this, productList));
        // With no images, the banner header collapses to height 0; otherwise it is set back to the
        // banner_size height.
        if (list.size() == 0) {
            hideBanner();
        } else {
            updateBannerHeight();
        }
    }

    @Override
    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        // Both lists grow together, so the fragment's copy and the adapter's data stay
        // index-aligned for onItemClick.
        this.products.addAll(products);
        productAdapter.getData().addAll(products);
        // The wrapper is notified when it exists, because it owns the positions shown on screen;
        // otherwise the product adapter itself is notified.
        if (wrapperAdapter != null)
            wrapperAdapter.notifyDataSetChanged();
        else if (productAdapter != null)
            productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> productList) {
        products.clear();
        this.products.addAll(productList);
        // The header flag is true and the header text is empty.
        productAdapter.setData(context, productList, true, "");
        // An empty result collapses the category grid and shows the empty-state layout. A
        // non-empty one restores the grid and hides the empty state.
        if (productList == null || productList.isEmpty()) {
            hideCategoryView();
            showEmptyView(R.id.emptyLayout, true, R.mipmap.no_data, "");
        } else {
            showCategoryView();
            showEmptyView(R.id.emptyLayout, false, "");
        }
        if (wrapperAdapter != null)
            wrapperAdapter.notifyDataSetChanged();
        // This is the only place that makes the list visible after initProductList hid it.
        this.productList.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(CloudMallPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setHasMore(boolean moreless) {
        // Written by the presenter's subscribers and timer; read by the scroll listener.
        hasMore = moreless;
    }
}

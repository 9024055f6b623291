/*
 * Shows the mall product screen: a tab row of main classes, a swipe-to-refresh product list and a
 * drop-down category panel. MallPresenter drives loading and calls back through the MallView
 * methods, while the fragment rebuilds its list adapter whenever the selected class changes. Index
 * 0 uses a two-column grid with the banner pager as header, and any other index a single-column
 * list; both are given the fragment's products list. Picking a class in the panel sets the title
 * row, moves the tab to match and searches by the class code. A local broadcast rebuilds the
 * adapter and refreshes.
 */
package cn.zj189.cloudsale.module.mall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.base.BaseViewPagerFragment;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.base.HeaderAndFooterWrapper;
import cn.zj189.cloudsale.model.ProductMainClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.module.award.AwardActivity;
import cn.zj189.cloudsale.module.creditbuy.CreditBuyActivity;
import cn.zj189.cloudsale.module.eventinvitation.EventInvitationActivity;
import cn.zj189.cloudsale.module.groupbuy.GroupBuyActivity;
import cn.zj189.cloudsale.module.seckill.SeckillActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.TopViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseViewPagerFragment implements MallView, SwipeRefreshLayout.OnRefreshListener,
        CommonAdapter.OnItemClickListener {
    /**
     * Package-visible; hidden while the category panel is open and shown again when it closes.
     */
    SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FrameLayout emptyContainer;
    private LocalBroadcastManager localBroadcastManager;
    private TopViewPager bannerPager;
    private TabLayout tabLayout;
    private TextView arrowIcon;

    private MallGridAdapter gridAdapter;
    private MallLinearAdapter linearAdapter;
    private HeaderAndFooterWrapper headerWrapper;
    /**
     * Set through setPresenter; onRefresh and loadData skip their work while it is null, but
     * loadProductsByCode and selectMainClass need it to be set.
     */
    MallPresenter presenter;
    /**
     * Changed in place by showProducts and appendProducts, handed to each new adapter, and indexed
     * directly by onItemClick.
     */
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
    /**
     * Recommended products from the last showBanners call; a null or empty list hides the banner.
     */
    List<ProductModel.ResultBeanX.ResultBean> recommendProducts;
    /**
     * Stored by setRefreshing and read back through isHasMore.
     */
    private boolean hasMore;
    private List<String> tabNames;
    private LinearLayout categoryLayout;
    private MallMainClassFirstLevelAdapter firstLevelAdapter;
    private MallMainClassChildrenLevelAdapter childrenLevelAdapter;
    /**
     * Source of the tab row; replaced in place only when showCategories receives a non-null list.
     */
    private ArrayList<ProductMainClassModel.ProductMainClass> mainClasses = new ArrayList<>();
    /**
     * Source of the panel's first-level list; replaced in place only when showCategories receives
     * a non-null list.
     */
    private ArrayList<ProductMainClassModel.ProductMainClass> firstLevelClasses = new ArrayList<>();
    /**
     * Whether the title row was visible when the panel was last opened; closing the panel restores
     * the row only when this is true.
     */
    private boolean categoryExpanded;
    /**
     * Set by setKeyword and returned by getCompanyId.
     */
    private String keyword = "";
    /**
     * 0 selects the grid with the banner, isTransboundary is true only at -1, and after a category
     * pick it equals the first-level position plus one.
     */
    private int selectedClassIndex = 0;
    /**
     * Package-visible; true after showCategoryTitle asks for a different tab, and cleared when the
     * tab already matches or when the panel closes with no title remembered.
     */
    boolean tabChanging;
    /**
     * Replaced on each setupListAdapter call with either a grid manager or a linear manager.
     */
    LinearLayoutManager layoutManager;
    private ProductParams.SortType sortType = ProductParams.SortType.DEFAULT;
    /**
     * Registered in initViews and unregistered in onDestroy.
     */
    private CommissionShowReceiver commissionReceiver = new CommissionShowReceiver();

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    public void hideBanner() {
        // A height of zero collapses the header while leaving it in the wrapper, and the notify
        // makes the list lay it out again; headerWrapper exists from the index-0 setupListAdapter
        // call in initViews.
        bannerPager.getLayoutParams().height = 0;
        headerWrapper.notifyDataSetChanged();
    }

    public void showBanner() {
        // Restores the header height from the banner_height dimension.
        bannerPager.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.banner_height);
        headerWrapper.notifyDataSetChanged();
    }

    // First tab shows a grid with the banner as header, other tabs a plain list
    public void setupListAdapter() {
        if (selectedClassIndex == 0) {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            // Fresh adapters are built on every call, so each one reads COMMISSION_STATUS again in
            // its constructor.
            layoutManager = new GridLayoutManager(activity, 2);
            recyclerView.setLayoutManager(layoutManager);
            gridAdapter = new MallGridAdapter();
            gridAdapter.setData(this.products);
            // The grid adapter is wrapped so that the banner pager sits above the products as a
            // header.
            headerWrapper = new HeaderAndFooterWrapper(gridAdapter);
            headerWrapper.addHeaderView(bannerPager);
            recyclerView.setAdapter(headerWrapper);
            gridAdapter.setOnItemClickListener(this);
        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            linearAdapter = new MallLinearAdapter();
            linearAdapter.setData(products);
            layoutManager = new LinearLayoutManager(activity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(linearAdapter);
            linearAdapter.setOnItemClickListener(this);
        }
        // Clearing first keeps a single MallScrollListener attached, however often the adapter is
        // rebuilt.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new MallScrollListener(this));
    }

    @Override
    public void showBanners(List<String> banners, List<ProductModel.ResultBeanX.ResultBean> products) {
        this.recommendProducts = products;
        bannerPager.setImages(
                banners,
                1,
                true,
                ImageView.ScaleType.FIT_XY,
                new MallBannerClickListener(this)
        );
        // The banner is hidden whenever there are no recommended products, even when banner images
        // were supplied.
        if (products == null || products.size() == 0) {
            hideBanner();
        } else {
            showBanner();
        }
    }

    public void initTopViews() {
        tabLayout = findView(R.id.frag_product_tab_layout);
        arrowIcon = findView(R.id.frag_category_arrow_icon);
        // The arrow is a text glyph drawn with the bundled icon font.
        UIHelper.setFontType(arrowIcon, "fonts/iconfonts.ttf");
        setOnClickListeners(this, R.id.frag_tab_arrow_layout);
        // The arrow layout and the five shortcut entries all route their clicks to onClick.
        setOnClickListeners(this, R.id.home_grid_seckill, R.id.home_grid_group_buy, R.id.home_grid_event_invitation,
                R.id.home_grid_award, R.id.home_grid_credit_buy);
    }

    // Negative indexes stop the descent at the current category level
    void loadByClassIndex(int childIndex, int superChildIndex) {
        try {
            // Starts from the first-level class highlighted in the panel; childIndex 2 with
            // superChildIndex -1 picks its third child, while 2 and 1 go one level further to the
            // second child of that third child.
            ProductMainClassModel.ProductMainClass selected = firstLevelClasses.get(firstLevelAdapter.getSelectedPosition());
            if (childIndex >= 0) {
                selected = selected.getChildrens().get(childIndex);
            }
            if (superChildIndex >= 0) {
                selected = selected.getChildrens().get(superChildIndex);
            }
            // The title is set before the search so that selectedClassIndex and the list adapter
            // already match the class when results arrive.
            showCategoryTitle(selected.getName(), true);
            loadProductsByCode(selected.getCode());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after both success and failure, so the panel always closes.
        hideCategoryPanel();
    }

    @Override
    public void onItemClick(View populseBtn, int i) {
        ProductModel.ResultBeanX.ResultBean product = products.get(i);
        // The cross-border value is passed on as true only when it equals 1.
        CommonsUtils.toProduct(getContext(), product.getId(), product.getCompanyId(), product.getIsTransboundary() == 1, product.getClassModel());
    }

    @Override
    public boolean isTransboundary() {
        return selectedClassIndex == -1;
    }

    public boolean isHasMore() {
        return this.hasMore;
    }

    public void hideCategoryPanel() {
        this.refreshLayout.setVisibility(View.VISIBLE);
        if (this.categoryLayout != null) {
            this.categoryLayout.setVisibility(View.GONE);
        }
        rotateArrowDown();
    }

    @Override
    public String getCompanyId() {
        return this.keyword;
    }

    @Override
    public void showCategories(ArrayList<ProductMainClassModel.ProductMainClass> mainClassList, ArrayList<ProductMainClassModel.ProductMainClass> firstLevelClasses) {
        // A null argument keeps the previous list rather than clearing it.
        if (mainClassList != null) {
            this.mainClasses.clear();
            mainClasses.addAll(mainClassList);
        }
        if (firstLevelClasses != null) {
            this.firstLevelClasses.clear();
            this.firstLevelClasses.addAll(firstLevelClasses);
        }
        tabLayout.removeAllTabs();
        tabNames.clear();
        // Old listeners are removed and the new one is added only after all tabs exist, so the tab
        // that TabLayout auto-selects while tabs are added does not trigger selection handling.
        tabLayout.clearOnTabSelectedListeners();
        for (ProductMainClassModel.ProductMainClass mainClass : mainClasses) {
            TabLayout.Tab tab = tabLayout.newTab().setText(mainClass.getName());
            tabLayout.addTab(tab);
            // tabNames mirrors the tab texts in the same order.
            tabNames.add(mainClass.getName());
        }
        tabLayout.addOnTabSelectedListener(new MallTabSelectListener(this));
        // Toggles the panel, which also builds it on the first call.
        toggleCategoryPanel();
    }

    @Override
    public ProductParams.SortType getSortType() {
        return this.sortType;
    }

    @Override
    public void hideLoading() {
        // Also reveals the list and the category tab layout, both kept hidden by initViews until
        // the first load finishes.
        this.refreshLayout.setRefreshing(false);
        recyclerView.setVisibility(View.VISIBLE);
        findView(R.id.frag_category_tab_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // The branch goes by the selected tab, not by selectedClassIndex.
            if (tabLayout.getSelectedTabPosition() == 0) {
                presenter.refreshDefault();
            } else {
                presenter.loadData(false, false, true, 1);
            }
        }
    }

    @Override
    public void setPresenter(MallPresenter impl) {
        this.presenter = impl;
    }

    public void loadProductsByCode(String code) {
        presenter.search(code);
    }

    public void rotateArrowDown() {
        // Pivots on the view's centre and turns from 180 to 0 degrees over 500 ms; fillAfter keeps
        // the final angle once the animation ends.
        RotateAnimation rotateAnim = new RotateAnimation(180, 0, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        arrowIcon.startAnimation(rotateAnim);
    }

    public void selectMainClass(int position) {
        this.selectedClassIndex = position;
        setupListAdapter();
        // Index 0 asks the presenter for refreshNew, and any other index searches by the code of
        // the main class at that tab; the title row is then hidden but keeps its old text.
        if (selectedClassIndex == 0) {
            presenter.refreshNew();
        } else {
            loadProductsByCode(mainClasses.get(position).getCode());
        }
        showCategoryTitle("", false);
    }

    public void selectFirstLevel(int position) {
        this.firstLevelAdapter.setSelectedPosition(position);
        // Fills the child list with the children of the chosen first-level class.
        this.childrenLevelAdapter.setData(this.firstLevelClasses.get(position).getChildrens());
    }

    @Override
    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        // Each page is appended, and whichever adapters exist are notified, since either one may
        // be the current one.
        this.products.addAll(products);
        if (linearAdapter != null) {
            linearAdapter.notifyDataSetChanged();
        }
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> products) {
        this.products.clear();
        this.products.addAll(products);
        // The grid is notified only while the first tab is selected; otherwise the linear adapter
        // is notified.
        if (tabLayout.getSelectedTabPosition() == 0 && gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
        } else {
            if (linearAdapter != null) {
                linearAdapter.notifyDataSetChanged();
            }
        }
        // Tests the incoming list; an empty one shows the empty view with its drawable and a "no
        // products" message.
        if (products.size() == 0) {
            showEmptyView(R.id.frag_content_empty_container, true, R.drawable.empty, "暂无商品");
        } else {
            showEmptyView(R.id.frag_content_empty_container, false, "");
        }
        // The wrapper is notified too, so the header and the grid rows are laid out again.
        if (headerWrapper != null) {
            headerWrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setRefreshing(boolean hasMore) {
        // Only stores whether more pages exist; it does not change the refresh spinner.
        this.hasMore = hasMore;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void setSortType(ProductParams.SortType sortType) {
        this.sortType = sortType;
    }

    public void rotateArrowUp() {
        // Mirror of rotateArrowDown, turning from 0 to 180 degrees so the arrow points up.
        RotateAnimation rotateAnim = new RotateAnimation(0, 180, RotateAnimation.RELATIVE_TO_SELF,
                0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(500);
        rotateAnim.setFillAfter(true);
        arrowIcon.startAnimation(rotateAnim);
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.swipe_container);
        refreshLayout.setColorSchemeResources(R.color.red);
        refreshLayout.setOnRefreshListener(this);
        emptyContainer = findView(R.id.mall_empty_container);
        // Created before showCategories can clear it.
        tabNames = new ArrayList<>();
        initTopViews();
        // The banner is built before setupListAdapter, because the grid branch adds it as a
        // header.
        initBannerPager();
        recyclerView = findView(R.id.product_grid_view);
        // Kept invisible until hideLoading runs.
        this.recyclerView.setVisibility(View.INVISIBLE);
        findView(R.id.frag_category_tab_layout).setVisibility(View.INVISIBLE);
        setupListAdapter();
        localBroadcastManager = LocalBroadcastManager.getInstance(this.activity);
        IntentFilter filter = new IntentFilter();
        // Listens for the commission-display broadcast handled by CommissionShowReceiver.
        filter.addAction("BROADCAST_COMMISSION_SHOW");
        registerLocalReceiver(localBroadcastManager, commissionReceiver, filter);
    }

    public void initBannerPager() {
        bannerPager = new TopViewPager(activity);
        // Full width, with its height taken from the banner_height dimension.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.banner_height));
        bannerPager.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.frag_tab_arrow_layout:
                toggleCategoryPanel();
                break;
            case R.id.home_grid_award:
                AwardActivity.launch(activity, false);
                break;
            case R.id.home_grid_credit_buy:
                CreditBuyActivity.start(activity);
                break;
            case R.id.home_grid_group_buy:
                GroupBuyActivity.start(activity, false);
                break;
            case R.id.home_grid_event_invitation:
                EventInvitationActivity.start(activity, false);
                break;
            case R.id.home_grid_seckill:
                SeckillActivity.start(activity, false);
                break;
        }
    }

    // Opens or closes the category panel, creating it on first use
    public void toggleCategoryPanel() {
        // Built lazily, the first time the panel is toggled.
        if (this.categoryLayout == null) {
            this.categoryLayout = findView(R.id.frag_new_product_category_layout);
            RecyclerView parentView = findView(R.id.category_parent_list);
            parentView.setLayoutManager(new LinearLayoutManager(activity));
            this.firstLevelAdapter = new MallMainClassFirstLevelAdapter();
            firstLevelAdapter.setData(this.firstLevelClasses);
            parentView.setAdapter(this.firstLevelAdapter);
            this.firstLevelAdapter.setOnItemClickListener(new MallItemClickListener(this));
            RecyclerView childView = findView(R.id.category_child_list);
            childView.setLayoutManager(new LinearLayoutManager(activity));
            this.childrenLevelAdapter = new MallMainClassChildrenLevelAdapter();
            this.childrenLevelAdapter.setData(new ArrayList<ProductMainClassModel.ProductMainClass>());
            childView.setAdapter(this.childrenLevelAdapter);
            // The child list starts empty and is filled by selectFirstLevel.
            this.childrenLevelAdapter.setOnChildrenLevelItemClickListener(new MallChildClickListener(this));
            if (this.firstLevelClasses.size() > 0) {
                // When first-level classes exist, the first one is pre-selected so that its
                // children fill the child list.
                selectFirstLevel(0);
            }
        }
        // True when the panel is currently visible, so this branch closes it.
        boolean expand = this.categoryLayout.getVisibility() == View.VISIBLE;
        if (expand) {
            this.categoryLayout.setVisibility(View.GONE);
            this.refreshLayout.setVisibility(View.VISIBLE);
            rotateArrowDown();
        } else if (this.firstLevelClasses.size() < 1) {
            new MaterialDialog.Builder(activity)
                    .title("提示")
                    .content("暂无更多的商品分类了")
                    .negativeText("知道了")
                    .onNegative(new MallDialogCallback(this))
                    .build().show();
        } else {
            // Remember whether the category title was shown before opening the panel
            this.categoryExpanded = findView(R.id.tab_text_layout).getVisibility() == View.VISIBLE;
            this.categoryLayout.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
            rotateArrowUp();
        }
        // The title row is visible after this call only when closing a panel that was opened while
        // the title showed; for example, opening with the title visible stores true and hides the
        // row, and the next close shows it again, while opening or the dialog branch always hides
        // it.
        findView(R.id.tab_text_layout).setVisibility(expand && this.categoryExpanded ? View.VISIBLE : View.GONE);
        // With no remembered title, no tab move is pending, so the flag is cleared.
        if (!this.categoryExpanded) {
            this.tabChanging = false;
        }
    }

    public void showCategoryTitle(String title, boolean show) {
        findView(R.id.tab_text_layout).setVisibility(show ? View.VISIBLE : View.GONE);
        tabChanging = show;
        if (show) {
            // Tab 0 is the grid, so first-level position 2 maps to tab 3.
            selectedClassIndex = firstLevelAdapter.getSelectedPosition() + 1;
            int currentIndex = tabLayout.getSelectedTabPosition();
            // When the tab already matches, selecting it would not fire a change, so the flag is
            // cleared here; otherwise it stays true while the tab switch is handled.
            if (currentIndex == selectedClassIndex) {
                tabChanging = false;
            } else {
                tabLayout.getTabAt(selectedClassIndex).select();
            }
            // Rebuilt after the index changes so that the list style matches the new tab.
            setupListAdapter();
        }
        // An empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findView(R.id.tab_text)).setText(title);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_product_list;
    }

    @Override
    protected void loadData() {
        if (this.presenter != null) {
            this.presenter.load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            this.presenter.detach();
        }
        // The receiver is unregistered only when the broadcast manager was obtained in initViews.
        if (localBroadcastManager != null) {
            unregisterLocalReceiver(localBroadcastManager, commissionReceiver);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner auto-scroll while the fragment is paused.
        this.bannerPager.stopAutoScroll();
    }

    class CommissionShowReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored once the activity is finishing; otherwise it rebuilds the adapters, so they
            // re-read COMMISSION_STATUS, and then reloads the current tab.
            if (!activity.isFinishing()) {
                setupListAdapter();
                onRefresh();
            }
        }
    }
}

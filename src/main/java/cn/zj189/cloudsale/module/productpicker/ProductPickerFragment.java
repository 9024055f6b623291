/*
 * Runs the picker screen as the presenter's view. It shows a category tab bar, a two-column
 * product grid and a horizontal strip of chosen products, and turns the choice into an activity
 * result. The selection lives in two lists kept in step, selectedIds and selectedProducts; the
 * listener classes edit them directly and the two adapters read them. Order matters at startup:
 * initViews seeds ids from the arguments, builds the strip, tabs and grid, and only then asks the
 * presenter for its first load. Every setting is read from the arguments bundle that newInstance
 * creates.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.module.mall.CategoryAdapter;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ProductPickerFragment extends BaseFragment implements ProductPickerView, SwipeRefreshLayout.OnRefreshListener {

    ProductPickerPresenter presenter;
    SwipeRefreshLayout refreshLayout;
    /**
     * Set by the presenter through setLoading. The scroll listener reads it so it does not ask for
     * a page twice.
     */
    private boolean loading;
    TabLayout tabLayout;
    private TextView arrowIcon;
    private RecyclerView productRecycler;
    ProductPickerAdapter productAdapter;
    /**
     * The full chosen products shown in the strip. The list must stay in step with selectedIds,
     * which holds only their ids.
     */
    List<CustomerIntentionProductModel> selectedProducts = new ArrayList<>();
    /**
     * Shared by reference with the grid adapter, so changes made here show after a notify call.
     */
    List<String> selectedIds = new ArrayList<>();
    RecyclerView selectedRecycler;
    ProductPickerSelectedAdapter selectedAdapter;
    private List<String> tabTitles;
    private String keyword = "";
    private ProductParams.SortType sortType = ProductParams.SortType.DEFAULT;
    /**
     * showProducts and appendProducts change this list in place and then notify the adapter it was
     * given to.
     */
    private List<ProductModel.ResultBeanX.ResultBean> products = new ArrayList<>();
    /**
     * Categories from the last showCategories call. Tab index 2 maps to element 0.
     */
    private List<ProductClassModel.ResultBean.ClassesBean> classes;
    /**
     * Position of the current tab. It is used to highlight the matching popup cell and by
     * isLastTab.
     */
    private int tabIndex = 0;
    /**
     * Reused by getSelectedNames, which clears and refills it on every call.
     */
    private List<String> selectedNames = new ArrayList<>();

    public ProductPickerFragment() {
    }

    @Override
    public void showSelectedProducts(List<CustomerIntentionProductModel> products) {
        // Replaces rather than merges. Both lists are cleared and the ids are rebuilt from the
        // products so the two stay in step.
        selectedProducts.clear();
        selectedIds.clear();
        selectedProducts.addAll(products);
        if (selectedProducts.size() > 0) {
            for (CustomerIntentionProductModel product : selectedProducts) {
                selectedIds.add(product.getId());
            }
        }
        selectedAdapter.setData(selectedProducts);
    }

    private List<String> getSelectedImagePaths() {
        ArrayList<String> images = new ArrayList<>();
        for (CustomerIntentionProductModel product : selectedProducts) {
            // Flattens each product's image list in selection order. Example: a product with two
            // images and one with one image give three paths.
            images.addAll(product.getImagePaths());
        }
        return images;
    }

    @Override
    protected void initViews() {
        refreshLayout = findView(R.id.layout_container);
        refreshLayout.setColorSchemeResources(R.color.refresh_scheme);
        refreshLayout.setOnRefreshListener(this);
        tabTitles = new ArrayList<>();
        // Preset ids are added before the lists are built so the first grid draw already ticks
        // them. The strip gets their full details only when showSelectedProducts runs.
        selectedIds.addAll(getProductIdList());//先加入已经选好的商品
        setupSelectedList();
        setupTabs();
        setupProductList();
        // The presenter stays null until setPresenter is called, so the first load is skipped if
        // the view is built before that.
        if (presenter != null) {
            presenter.onInitialLoad();
        }
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_picker;
    }

    @Override
    public void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showLoading() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showProducts(List<ProductModel.ResultBeanX.ResultBean> data) {
        // Empty data shows the placeholder, but the grid is made visible in both cases, undoing
        // the INVISIBLE set in setupProductList.
        products.clear();
        products.addAll(data);
        productAdapter.notifyDataSetChanged();
        if (data.size() == 0) {
            showEmptyView(R.id.product_picker_empty, true, R.drawable.empty_product, "暂无商品");
        } else {
            showEmptyView(R.id.product_picker_empty, false, "");
        }
        productRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void appendProducts(List<ProductModel.ResultBeanX.ResultBean> data) {
        // Adds a page at the end and leaves the empty view as it is.
        products.addAll(data);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategories(List<ProductClassModel.ResultBean.ClassesBean> list) {
        classes = list;
        tabLayout.removeAllTabs();
        tabTitles.clear();
        // The tab order is fixed: 0 is all products, 1 is the newest list, then one tab per
        // category, and in modes other than 1 a final extra tab. selectCategory depends on this
        // layout.
        tabLayout.addTab(tabLayout.newTab().setText(UIHelper.getString(R.string.all)));
        tabLayout.addTab(tabLayout.newTab().setText("最新上线"));
        tabTitles.add(UIHelper.getString(R.string.all));
        tabTitles.add("最新上线");

        for (ProductClassModel.ResultBean.ClassesBean aClass : list) {
            TabLayout.Tab tab = tabLayout.newTab().setText(aClass.getName());
            tabLayout.addTab(tab);
            tabTitles.add(aClass.getName());
        }
        if (1 != getMode()) {
            tabLayout.addTab(tabLayout.newTab().setText("云商"));
            tabTitles.add("云商");
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectCategory(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Builds a new layout manager and grid adapter on every call, and selectCategory calls it on
     * every tab change.
     */
    public void setupProductList() {
        productRecycler = findView(R.id.product_recycler);
        // Kept hidden until showProducts fills the grid.
        productRecycler.setVisibility(View.INVISIBLE);
        productRecycler.setHasFixedSize(true);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        productRecycler.setLayoutManager(layoutManager);
        productAdapter = new ProductPickerAdapter(selectedIds);
        productAdapter.setData(products);
        productRecycler.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new ProductItemClickListener(this));

        // Mode 1 has no paging. Other modes load more pages as the grid reaches its end.
        if (getMode() != 1) {
            productRecycler.addOnScrollListener(new LoadMoreScrollListener(this, layoutManager));
        }

    }

    public void setupTabs() {
        tabLayout = findView(R.id.tabs);
        arrowIcon = findView(R.id.txt_arrow);
        UIHelper.setFontType(arrowIcon, "fonts/iconfonts.ttf");
        setOnClickListeners(this, R.id.layout_expand);
    }

    public void setupSelectedList() {
        selectedRecycler = findView(R.id.selected_recycler);
        selectedRecycler.setHasFixedSize(true);
        selectedRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new ProductPickerSelectedAdapter();
        selectedRecycler.setAdapter(selectedAdapter);
        selectedAdapter.setOnItemClickListener(new SelectedItemClickListener(this));
        // Mode 3 hides the strip, and the activity shows its text confirm control instead.
        if (getMode() == 3) {
            selectedRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public int getMode() {
        // Reads the arguments, so the fragment has to be created through newInstance; without
        // arguments this call throws.
        return getArguments().getInt("mode");
    }

    @Override
    public List<String> getProductIdList() {
        // A null parse result becomes an empty list so callers can always iterate over it.
        List<String> list = JSON.parseArray(getArguments().getString("productListJson"), String.class);
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void setPresenter(ProductPickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void finishWithResult() {
        // Adds no selection extras to the base result intent, unlike confirmSelection.
        activity.setResult(Activity.RESULT_OK, getResultIntent());//将当前内容返回给上个页面
        finishActivity();
    }

    @Override
    public void setSortType(ProductParams.SortType sortType) {
        this.sortType = sortType;
    }

    @Override
    public ProductParams.SortType getSortType() {
        return sortType;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    @Override
    public boolean isLastTab() {
        // True when the current tab is the final one. Example: two categories in mode 0 give five
        // tabs, so index 4 is last.
        return tabIndex == tabLayout.getTabCount() - 1;
    }

    @Override
    public void onRefresh() {
        if (presenter != null) {
            // Pull-to-refresh asks for page 1 again.
            presenter.loadProducts(false, false, true, 1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_expand:
                showCategoryPopup(v);
                break;
            default:
                break;
        }
    }

    public void showCategoryPopup(View v) {
        // The popup is a five-column grid with the same titles as the tabs, and the current tab's
        // cell is highlighted.
        RecyclerView popupRecycler = (RecyclerView) View.inflate(activity, R.layout.layout_product_picker_popup, null);
        popupRecycler.setHasFixedSize(true);
        popupRecycler.setLayoutManager(new GridLayoutManager(activity, 5));
        CategoryAdapter categoryAdapter = new CategoryAdapter();
        categoryAdapter.setSelectedPosition(tabIndex);
        categoryAdapter.setData(tabTitles);
        popupRecycler.setAdapter(categoryAdapter);

        // Being focusable and outside-touchable lets a touch outside close the popup, which fires
        // PopupDismissListener and turns the arrow down.
        PopupWindow popupWindow = new PopupWindow(popupRecycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupRecycler.setOnTouchListener(new PopupTouchDismissListener(this, popupWindow));

        popupWindow.setOnDismissListener(new PopupDismissListener(this));
        popupWindow.showAsDropDown(v);

        categoryAdapter.setOnItemClickListener(new CategoryItemClickListener(this, popupWindow));

        // The arrow points up only while the popup is open.
        rotateArrowUp();
    }

    public void rotateArrowUp() {
        RotateAnimation animation = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        // Keeps the arrow at its end angle instead of snapping back when the animation finishes.
        animation.setFillAfter(true);
        arrowIcon.startAnimation(animation);
    }

    public void rotateArrowDown() {
        RotateAnimation animation = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        arrowIcon.startAnimation(animation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    /**
     * Turns the selection into a result according to the mode. Mode 0 returns the id list. Mode 2
     * returns ids and names. Mode 3 needs at least one pick and also returns image paths, plus a
     * detail link when exactly one product is picked. Mode 1 passes the ids and the extra string
     * to the presenter and does not finish here. Any other mode does nothing.
     */
    public void confirmSelection() {
        Intent result = getResultIntent();

        switch (getMode()) {
            case 0:
                result.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
                activity.setResult(Activity.RESULT_OK, result);//将当前内容返回给上个页面
                finishActivity();
                break;
            case 1:
                presenter.submitSelection(getExtra(), selectedIds);
                break;
            case 3:
                if (selectedIds.size() > 0) {
                    result.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
                    result.putExtra("selected_image_list_json", JSON.toJSONString(getSelectedImagePaths()));
                    if (selectedIds.size() == 1) {//拼接快链接
                        ProductModel.ResultBeanX.ResultBean product = products.isEmpty() ? null : products.get(0);
                        // Looks for the single chosen id among the loaded products to build its
                        // detail link. No link is added when no products are loaded.
                        for (ProductModel.ResultBeanX.ResultBean model : products) {
                            if (model.getId().equals(selectedIds.get(0))) {
                                product = model;
                            }
                        }
                        if (product != null) {
                            result.putExtra("url", HtmlUrlUtils.getURL_Product_Detail(product.getId(), product.getCompanyId(), product.getClassModel(), false));
                        }
                    }
                    activity.setResult(Activity.RESULT_OK, result);//将当前内容返回给上个页面
                    finishActivity();
                } else {
                    UIHelper.showToast("请选择至少一个商品");
                }

                break;
            case 2:
                result.putExtra("selected_id_json", JSON.toJSONString(selectedIds));
                result.putExtra("selected_name_json", JSON.toJSONString(getSelectedNames()));
                activity.setResult(Activity.RESULT_OK, result);//将当前内容返回给上个页面
                finishActivity();
                break;
        }
    }

    public List<String> getSelectedNames() {
        selectedNames.clear();
        for (CustomerIntentionProductModel model : selectedProducts) {
            selectedNames.add(model.getName());
        }
        return selectedNames;
    }

    public int getMaxSelected() {
        // -1 means no limit, and ProductItemClickListener treats it that way.
        return getArguments().getInt("maxSelected");
    }

    public String getExtra() {
        return getArguments().getString("extra");
    }

    public static ProductPickerFragment newInstance(int mode, String productListJson, int maxSelected, String extra) {
        ProductPickerFragment pickerFragment = new ProductPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        bundle.putString("productListJson", productListJson);
        bundle.putInt("maxSelected", maxSelected);
        bundle.putString("extra", extra);
        pickerFragment.setArguments(bundle);
        return pickerFragment;
    }

    /**
     * Maps a tab position to a load. 0 loads all products, 1 the newest list, the last tab outside
     * mode 1 the extra list, and any other position the category at position minus 2. Example:
     * with categories A and B in mode 0, positions 2 and 3 load A and B, and 4 loads the extra
     * list.
     */
    public void selectCategory(int position) {
        tabIndex = position;
        // Rebuilds the grid adapter before loading, and the new products arrive through
        // showProducts.
        setupProductList();
        if (position == 0) {
            presenter.loadAllProducts();
        } else if (position == 1) {
            presenter.loadNewProducts();//最新上线
        } else if (position == tabLayout.getTabCount() - 1 && 1 != getMode()) {
            presenter.loadCloudProducts();//云商
        } else {
            presenter.loadClassProducts(classes.get(position - 2).getId());
        }
    }

}

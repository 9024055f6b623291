/*
 * Loads products for a picker screen and pushes them into a ProductPickerView. loadProducts builds
 * up to three requests: the intended products for the view's id list, the product class list, and
 * one page of products. It merges them into one stream and hands every emission to
 * ProductPickerDataSubscriber, which calls back into handleClassModels, showProductPage or
 * handleProductPage. pageIndex is shared with that subscriber: it is set when a load starts and
 * decides whether results replace the list or extend it. submitSelection sends the chosen ids to
 * reset a counter.
 */
package cn.zj189.cloudsale.module.productpicker;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.counter.Counter;
import cn.zj189.cloudsale.api.counter.CounterParams;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProductPickerPresenterImpl implements ProductPickerPresenter {
    /**
     * Page number of the latest request. It starts at 1 and is lowered again when a later page
     * comes back empty.
     */
    int pageIndex = 1;

    ProductPickerView view;

    /**
     * Registers itself with the view so the view can call back into this presenter.
     */
    public ProductPickerPresenterImpl(ProductPickerView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadCloudProducts() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        loadProducts(false, false, true, 1);
    }

    @Override
    public void loadMore() {
        // Example: once pages 1 and 2 have loaded, pageIndex is 2, so this asks for page 3. If
        // page 3 is empty, handleProductPage lowers pageIndex back to 2, and the next call asks
        // for page 3 again.
        loadProducts(false, false, true, pageIndex + 1);
    }

    @Override
    public void loadNewProducts() {
        view.setSortType(ProductParams.SortType.NEW);
        view.setKeyword("");
        loadProducts(false, false, true, 1);
    }

    @Override
    public void loadAllProducts() {
        view.setSortType(ProductParams.SortType.DEFAULT);
        view.setKeyword("");
        loadProducts(false, false, true, 1);
    }

    @Override
    public void onInitialLoad() {
        loadProducts(true, false, true, 1);
    }


    public void showProductPage(ProductModel model) {
        if (model != null && model.getResult().getResult() != null) {
            List<ProductModel.ResultBeanX.ResultBean> result = model.getResult().getResult();
            view.showProducts(result);
        }
    }

    @Override
    public void loadProducts(boolean includeIntention, boolean getCategories, boolean getProducts, int page) {
        // pageIndex is set before the requests go out, so when results arrive the subscriber sees
        // the page that was asked for.
        pageIndex = page;
        List<ObservableSource> requests = new ArrayList<>();
        if (includeIntention) {
            requests.add(NetManager.create(Product.class).queryProductList(ProductParams.Companion.createQueryProduct(view.getProductIdList())));
        }
        if (getCategories) {
            requests.add(NetManager.create(Product.class).productClassList(ProductParams.Companion.createProductClass(false)));
        }
        if (getProducts) {
            // The last tab queries another source and passes no mode argument. Other tabs pass 1
            // only when the view's mode is 1, and 0 for every other mode.
            if (view.isLastTab()) {
                requests.add(NetManager.create(Product.class).list(ProductParams.Companion.createOtherSource("",
                        page,
                        view.getSortType(),
                        false, SKApplication.getInstance().getUserInfo().getCompanyId(), view.getKeyword())));
            } else {
                requests.add(NetManager.create(Product.class).list(ProductParams.Companion.createList("",
                        page,
                        view.getSortType(),
                        false, SKApplication.getInstance().getUserInfo().getCompanyId(), view.getKeyword(), view.getMode() == 1 ? 1 : 0)));
            }
        }
        // When all three flags are false, nothing is requested and the view is left untouched.
        // mergeArray emits results in the order they arrive, so each result type is handled on its
        // own.
        if (requests.size() > 0) {
            Observable.mergeArray(requests.toArray(new ObservableSource[requests.size()]))
                    .compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.bindToLifecycle(view)).subscribe(new ProductPickerDataSubscriber(this, true, false));
        }
    }

    public void handleClassModels(ProductClassModel model) {
        List<ProductClassModel.ResultBean.ClassesBean> list = model.getResult().getClasses();
        List<ProductClassModel.ResultBean.ClassesBean> result = new ArrayList<>();
        // A null class list leaves the categories as they were. Otherwise only level "1" entries
        // are shown, which may be an empty list.
        if (list != null) {
            for (ProductClassModel.ResultBean.ClassesBean modle : list) {
                if ("1".equals(modle.getLevel()))//如果是一级分类
                    result.add(modle);
            }
            view.showCategories(result);
        }
    }

    @Override
    public void loadClassProducts(String departmentId) {
        view.setSortType(ProductParams.SortType.DEFAULT);
        // The department id is passed as the keyword of the product query.
        view.setKeyword(departmentId);
        loadProducts(false, false, true, 1);
    }

    public void handleProductPage(ProductModel model) {
        if (model != null) {
            List<ProductModel.ResultBeanX.ResultBean> result = model.getResult().getResult();
            if (result != null && result.size() > 0) {
                view.appendProducts(result);
            } else {
                // nothing came back, so the next load asks for this page again
                pageIndex--;
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // This runs after every later page, including an empty or null one. One second later,
        // ProductPickerDelayCallback clears the view's loading flag on the main thread.
        Observable.timer(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProductPickerDelayCallback(this));
    }

    @Override
    public void submitSelection(String departmentId, List<String> list) {
        // The request is subscribed through RxManager together with the view.
        // CounterResetSubscriber finishes the screen on success and shows a toast on failure.
        RxManager.getInstance().subscribe(view, NetManager.create(Counter.class).reset(
                new CounterParams.Reset(
                        departmentId,
                        list
                )
        ), new CounterResetSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }
}

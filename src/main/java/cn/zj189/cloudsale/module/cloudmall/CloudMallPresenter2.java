/*
 * Drives the cloud mall product screen. start resets paging to page 1 with the NEW sort and fires
 * three independent requests: product categories, order recommendations and the first product
 * page. RxManager binds each request to the view, and each gets a subscriber built with this
 * presenter. The handler methods below push lists to the view. The page field counts pages
 * actually received: loadMore asks for page + 1, and only a non-empty result moves it forward.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CloudMallPresenter2 implements CloudMallPresenter {

    CloudMallView view;

    /**
     * Last page successfully appended; only loadNextPage increments it and only start resets it.
     */
    private int page = 1;

    private ProductParams.SortType sortType;

    public CloudMallPresenter2(CloudMallView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        page = 1;
        sortType = ProductParams.SortType.NEW;
        loadProductClasses();
        loadRecommendations();
        loadProducts(page);
    }

    @Override
    public void loadMore() {
        view.setHasMore(true);
        loadProducts(page + 1);
    }

    public void loadProducts(int pageNumber){
        // The final empty argument leaves the list unfiltered by class, unlike the detail screen,
        // which passes a classId here.
        ProductParams params = ProductParams.Companion.createOtherSource("", pageNumber, sortType, false, SKApplication.getUserModel().getUser().getCompanyId(), "");
        RxManager.getInstance().subscribe(view, NetManager.create(Product.class).list(params), new ProductPageSubscriber(this, true, false, pageNumber));
    }

    /**
     * Sends the product list to the banner area; a null model or a null inner list leaves the
     * banners untouched.
     */
    public void onProductsLoaded(ProductModel productModel) {
        if (productModel != null) {
            java.util.List<ProductModel.ResultBeanX.ResultBean> l = productModel.getResult().getResult();
            if (l != null) {
                view.showBanners(l);
            }
        }
    }

    public void loadProductClasses(){
        RxManager.getInstance().subscribe(view, NetManager.create(Product.class).productClassList(ProductParams.Companion.createProductClass(true)), new CategorySubscriber(this, false, false));
    }

    /**
     * Keeps only entries whose level is exactly the string "1"; with a null class list,
     * showCategories is not called at all, not even with an empty list.
     */
    public void onClassesLoaded(ProductClassModel model) {
        java.util.List<ProductClassModel.ResultBean.ClassesBean> list = model.getResult().getClasses();
        java.util.List<ProductClassModel.ResultBean.ClassesBean> cs = new ArrayList<>();
        if (list != null){
            for (ProductClassModel.ResultBean.ClassesBean i : list){
                if ("1".equals(i.getLevel())){
                    cs.add(i);
                }
            }
            view.showCategories(cs);
        }
    }

    public void loadRecommendations(){
        RxManager.getInstance().subscribe(view, NetManager.create(Product.class).list(ProductParams.Companion.createOrderRecommend(SKApplication.getUserModel().getUser().getCompanyId(),"")), new ProductSubscriber(this, false, false));
    }

    /**
     * A non-empty page is appended and page advances by one (for example, from 1 to 2); an empty
     * or null list only shows a "no more data" toast.
     */
    public void loadNextPage(ProductModel model) {
        if (model != null) {
            java.util.List<ProductModel.ResultBeanX.ResultBean> l = model.getResult().getResult();
            if (l != null && l.size() > 0){
                view.appendProducts(l);
                page++;
            }else {
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // after one second, on the main thread, clear the loading flag again
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new RefreshTimerConsumer(this));
    }

    @Override
    public void destroy() {

    }

    /**
     * Replaces the whole list; unlike loadNextPage it does not touch page and passes a null inner
     * list straight to the view.
     */
    public void loadRefresh(ProductModel model) {
        if (model != null) {
            java.util.List<ProductModel.ResultBeanX.ResultBean> l = model.getResult().getResult();
            view.showProducts(l);
        }
    }
}

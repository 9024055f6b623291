/*
 * Loads one category's products page by page for a CloudMallDetailView. Every request goes through
 * loadPage, which tags its subscriber with the requested page number. A result for FIRST_PAGE
 * replaces the list and resets paging. Any other page is appended and advances page only when it
 * is non-empty. After each append attempt, a one-second timer clears the view's loading flag so
 * scrolling can trigger the next page.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class CloudMallDetailPresenterImpl implements CloudMallDetailPresenter {

    CloudMallDetailView view;

    /**
     * Number of the last page received; the next load-more asks for page + 1.
     */
    private int page = FIRST_PAGE;
    final static int FIRST_PAGE = 1;

    private ProductParams.SortType sortType;

    public CloudMallDetailPresenterImpl(CloudMallDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadMore() {
        // Set before the request so the scroll listener stops calling loadMore until the flag is
        // cleared by the timer or by an error.
        view.setLoading(true);
        loadPage(page + 1);
    }

    @Override
    public void loadPage(int pageNumber) {
        String classId = view.getClassId();
        ProductParams params = ProductParams.Companion.createOtherSource("", pageNumber, sortType, false, SKApplication.getUserModel().getUser().getCompanyId(), classId);
        // pageNumber goes to the subscriber as well, which uses it to choose between refresh and
        // append.
        RxManager.getInstance().subscribe(view, NetManager.create(Product.class).list(params), new CloudMallDetailSubscriber(this, true, false, pageNumber));
    }

    @Override
    public void start() {
        page = FIRST_PAGE;
        sortType = ProductParams.SortType.NEW;
        loadPage(page);
    }

    public void onRefreshLoaded(ProductModel productModel) {
        if (productModel != null) {
            // the list starts over from the first page
            page = FIRST_PAGE;
            java.util.List<ProductModel.ResultBeanX.ResultBean> l = productModel.getResult().getResult();
            if (l != null) {
                view.setData(l);
            }
        }
    }

    /**
     * Example: page is 1, loadMore requests 2, and a non-empty result appends and makes page 2; an
     * empty result shows a toast and page stays 1.
     */
    public void onProductsLoaded(ProductModel model) {
        if (model != null) {
            java.util.List<ProductModel.ResultBeanX.ResultBean> l = model.getResult().getResult();
            if (l != null && l.size() > 0){
                view.appendData(l);
                page++;
            }else {
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // after one second, on the main thread, clear the loading flag again
        Observable.timer(1L, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ResetLoadingConsumer(this));
    }

    @Override
    public void destroy() {

    }
}

/*
 * Receives a page of products and routes it to the presenter by page type. Type 1 goes to
 * loadRefresh and every other value goes to loadNextPage. It also ties RxSubscriber's loading
 * hooks to the view's refresh indicator.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ProductPageSubscriber extends RxSubscriber<ProductModel> {

    private final CloudMallPresenter2 presenter;
    private final int pageType;

    public ProductPageSubscriber(CloudMallPresenter2 pre, boolean showLoading, boolean closeLoading, int pageType) {
        super(showLoading, closeLoading);
        this.presenter = pre;
        this.pageType = pageType;
    }

    /**
     * On failure the spinner stops and hasMore is set to false, which lets the scroll listener
     * request a page again.
     */
    @Override protected void _onError() {
        presenter.view.hideLoading();
        presenter.view.setHasMore(false);
    }

    @Override protected void _onNext(ProductModel model) {
        if (pageType == 1) {
            presenter.loadRefresh(model);
        } else {
            presenter.loadNextPage(model);
        }
    }
    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

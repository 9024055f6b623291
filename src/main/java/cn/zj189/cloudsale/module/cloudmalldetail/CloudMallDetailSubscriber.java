/*
 * Receives a product page response and routes it by the page number it was created with: a
 * response for FIRST_PAGE goes to onRefreshLoaded, and one for any other page goes to
 * onProductsLoaded. It also sends the spinner show and hide hooks to the view.
 */
package cn.zj189.cloudsale.module.cloudmalldetail;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CloudMallDetailSubscriber extends RxSubscriber<ProductModel> {

    /**
     * The page number that was requested, not a category of page.
     */
    final int pageType;
    final CloudMallDetailPresenterImpl presenter;

    CloudMallDetailSubscriber(CloudMallDetailPresenterImpl presenter,
                              boolean showLoading, boolean useEmptyView, int pageType) {
        super(showLoading, useEmptyView);
        this.presenter = presenter;
        this.pageType = pageType;
    }

    @Override
    protected void _onNext(ProductModel productModel) {
        if (CloudMallDetailPresenterImpl.FIRST_PAGE == pageType){
            presenter.onRefreshLoaded(productModel);
        }else{
            presenter.onProductsLoaded(productModel);
        }
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
        presenter.view.setLoading(false);
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
}

/*
 * Receives the product request result and passes it to the presenter's onProductsLoaded. If the
 * request fails, the view's loading indicator is hidden.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ProductSubscriber extends RxSubscriber<ProductModel> {

    private final CloudMallPresenter2 presenter;

    public ProductSubscriber(CloudMallPresenter2 pre, boolean showLoading, boolean closeLoading) {
        super(showLoading, closeLoading);
        this.presenter = pre;
    }

    @Override protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override protected void _onNext(ProductModel model) {
        presenter.onProductsLoaded(model);
    }
}

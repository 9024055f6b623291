/*
 * Shows the products for a single brand chosen on the page, wrapping the request with the view's
 * loading indicator. The list is read from the model's inner result.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class BrandProductSubscriber extends RxSubscriber<ProductModel> {
    final HuabeiPresenter presenter;

    BrandProductSubscriber(HuabeiPresenter presenter, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(ProductModel productModel) {
        presenter.view.showProducts(productModel.getResult().getResult());
    }

    @Override
    protected void _onError() {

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

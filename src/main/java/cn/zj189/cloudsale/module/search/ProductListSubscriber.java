/*
 * Collects products from ProductModel emissions into a list shared with the caller, then hands the
 * whole list to the presenter's view when loading ends. showLoading and hideLoading come from
 * RxSubscriber and bracket the subscription, so the view gets one combined result instead of one
 * update per emission.
 */
package cn.zj189.cloudsale.module.search;

import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class ProductListSubscriber extends RxSubscriber<Object> {
    final SearchPresenter2 presenter;
    final List products;

    ProductListSubscriber(SearchPresenter2 presenter, boolean isTransformersOn, boolean isMappingOn, List products) {
        super(isTransformersOn, isMappingOn);
        this.presenter = presenter;
        this.products = products;
    }

    @Override
    protected void _onNext(Object o) {
        if (o instanceof ProductModel) {
            ProductModel model = (ProductModel) o;
            if (model == null) {
                return;
            }
            // Appends the inner result list of each response, so the two merged searches
            // accumulate into the same list in arrival order.
            products.addAll(model.getResult().getResult());
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        // Products are shown before the spinner is hidden, using the same list instance the
        // presenter created for this search.
        presenter.view.showProducts(products);
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

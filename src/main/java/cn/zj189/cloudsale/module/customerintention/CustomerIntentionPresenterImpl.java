/*
 * Requests the products for the view's phone ids through the network layer and hands the result to
 * a ProductListSubscriber, which reports back to the view. The constructor registers this
 * presenter with the view.
 */
package cn.zj189.cloudsale.module.customerintention;

import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class CustomerIntentionPresenterImpl implements CustomerIntentionPresenter {

    /**
     * Package-private so that ProductListSubscriber can reach the view directly.
     */
    CustomerIntentionView view;

    public CustomerIntentionPresenterImpl(CustomerIntentionView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void dismissLoading() {
        view.hideLoading();
    }

    @Override
    public void loadProducts() {
        RxManager.getInstance().subscribe(view, NetManager.create(Product.class).queryProductList(
                ProductParams.Companion.createQueryProduct(view.getPhoneIds())
        ), new ProductListSubscriber(this, true, false));
    }
}

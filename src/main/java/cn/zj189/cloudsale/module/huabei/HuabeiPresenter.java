/*
 * Drives the brand page. getData loads the brand list and then the products for one brand in a
 * single chained request, and selectBrand reloads products for a chosen brand. The brandId field
 * is shared with BrandProductFetcher, which reads it and may reset it to -1.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

public class HuabeiPresenter implements HuaBeiPresenter {
    HuaBeiView view;
    int brandId;

    public HuabeiPresenter(HuaBeiView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void getData() {
        // The view's selected position is stored before the request, because the fetcher compares
        // it with the brand ids.
        brandId = view.getSelectedPosition();
        NetManager.create(Product.class)
                .brand()
                .flatMap(new BrandProductFetcher(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new BrandSubscriber(this, true, false));
    }

    /**
     * The parameter shadows the field, so the presenter's brandId stays as getData or the fetcher
     * left it.
     */
    @Override
    public void selectBrand(int brandId) {
        RxManager.getInstance().subscribe(
                view,
                NetManager.create(Product.class).list(ProductParams.Companion.createHuabei(brandId)),
                new BrandProductSubscriber(this, true, false));
    }
}

/*
 * Turns the brand list into a product request. It picks the presenter's brandId if that id is in
 * the list, and otherwise takes the first brand, fetches that brand's products, and hands them
 * with the brand list to BrandZipFunction. An empty or missing brand list is passed on unchanged
 * as the only emission.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.api.product.Product;
import cn.zj189.cloudsale.api.product.ProductParams;
import cn.zj189.cloudsale.model.ProductBrandModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.Iterator;
import java.util.List;

class BrandProductFetcher implements Function<ProductBrandModel, ObservableSource<?>> {
    final HuabeiPresenter presenter;

    BrandProductFetcher(HuabeiPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<?> apply(ProductBrandModel productBrandModel) {
        List<ProductBrandModel.ResultBean> result = productBrandModel.getResult();
        if (result != null && result.size() > 0) {
            Observable<ProductModel> obs;
            // A linear scan for the selected id that stops at the first match.
            boolean exsited = false;
            for (ProductBrandModel.ResultBean item :
                    result) {
                if (presenter.brandId == item.getId()) {
                    exsited = true;
                    break;
                }
            }
            // Fall back to the first brand when no brand is selected or the selected one is gone
            if (presenter.brandId == -1 || !exsited) {
                // Resetting to -1 records on the presenter that the first brand is shown. With ids
                // 7 and 9 and a selection of 4, products for brand 7 are fetched.
                presenter.brandId = -1;
                obs = NetManager.create(Product.class).list(ProductParams.Companion.createHuabei(result.get(0).getId()));
            } else {
                obs = NetManager.create(Product.class).list(ProductParams.Companion.createHuabei(presenter.brandId));
            }
            return obs.flatMap(new BrandZipFunction(this, productBrandModel));
        } else {
            return Observable.just(productBrandModel);
        }

    }
}

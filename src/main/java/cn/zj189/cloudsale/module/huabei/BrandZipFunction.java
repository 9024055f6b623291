/*
 * Turns one product result into a two-item stream that emits the held brand model first and then
 * the given product model. This lets a single subscriber receive both results in a fixed order.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.ProductBrandModel;
import cn.zj189.cloudsale.model.ProductModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class BrandZipFunction implements Function<ProductModel, ObservableSource<?>> {
	final BrandProductFetcher owner;
	final ProductBrandModel brandModel;

	BrandZipFunction(BrandProductFetcher brandProductFetcher, ProductBrandModel productModel) {
		owner = brandProductFetcher;
		brandModel = productModel;
	}

	// Emits the brand model followed by the product model
	@Override
	public ObservableSource<?> apply(ProductModel productModel) {
		return Observable.just(brandModel, productModel);
	}
}

/*
 * Receives the combined brand and product results for the presenter and routes each item to the
 * view by its runtime type. Loading show and hide calls from the base subscriber go to the
 * presenter's view.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.ProductBrandModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class BrandSubscriber extends RxSubscriber<Object> {
	final HuabeiPresenter owner;

	BrandSubscriber(HuabeiPresenter huabeiPresenter, boolean canCancel, boolean showLoadingDialog) {
		super(canCancel, showLoadingDialog);
		owner = huabeiPresenter;
	}

	@Override
	protected void hideLoading() {
		owner.view.hideLoading();
	}

	@Override
	protected void showLoading() {
		owner.view.showLoading();
	}

	@Override
	protected void _onNext(Object o) {
		if (o instanceof ProductBrandModel) {
			// The flag is true whenever the presenter holds a brand id other than -1, which tells
			// the view to restore the earlier selection.
			owner.view.showBrands(((ProductBrandModel) o).getResult(), owner.brandId != -1);
		} else if (o instanceof ProductModel) {
			owner.view.showProducts(((ProductModel) o).getResult().getResult());
		}
	}

	@Override
	protected void _onError() {

	}
}

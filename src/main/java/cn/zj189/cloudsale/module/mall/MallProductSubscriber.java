/*
 * Receives each response of the presenter's merged request and routes it by type. Product models
 * go to banner, first-page or next-page handling; category models go to handleMainClasses. Loading
 * and error callbacks are mapped onto the view.
 */
package cn.zj189.cloudsale.module.mall;

import cn.zj189.cloudsale.model.ProductMainClassModel;
import cn.zj189.cloudsale.model.ProductModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class MallProductSubscriber extends RxSubscriber<Object> {
	final MallPresenterImpl presenter;

	MallProductSubscriber(MallPresenterImpl presenter, boolean showLoading, boolean showError) {
		super(showLoading, showError);
        this.presenter = presenter;
	}

	@Override
	protected void _onNext(Object data) {
        if ((data instanceof ProductModel)) {
            ProductModel model = (ProductModel) data;
            // A result whose size is exactly 5 is handled as the banner set. Any other product
            // result is sorted by the presenter's current page: page 1 replaces the list, and
            // later pages append.
            if (model.getResult().getSize() == 5)
                presenter.handleBanners(model);
            else if (presenter.page == 1)
                presenter.handleProducts(model);
            else
                presenter.handleLoadMore(model);
        }else
            if ((data instanceof ProductMainClassModel))
                presenter.handleMainClasses((ProductMainClassModel) data);
    }

	@Override
	protected void _onError() {
        // As after an empty page, a further page that failed is asked for again by the next scroll.
        if (presenter.page > 1) {
            presenter.page--;
        }
        // On failure the spinner stops at once, whereas a loaded later page leaves it to
        // MallRefreshTimer one second later.
        presenter.view.setRefreshing(false);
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

/*
 * Receives the category request result and passes it to the presenter's onClassesLoaded. If the
 * request fails, the view's loading indicator is hidden.
 */
package cn.zj189.cloudsale.module.cloudmall;

import cn.zj189.cloudsale.model.ProductClassModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CategorySubscriber extends RxSubscriber<ProductClassModel> {

    private final CloudMallPresenter2 presenter;

    /**
     * The two loading flags are passed unchanged to RxSubscriber.
     */
    public CategorySubscriber(CloudMallPresenter2 pre, boolean showLoading, boolean closeLoading) {
        super(showLoading, closeLoading);
        this.presenter = pre;
    }

    @Override protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override protected void _onNext(ProductClassModel model) {
        presenter.onClassesLoaded(model);
    }
}

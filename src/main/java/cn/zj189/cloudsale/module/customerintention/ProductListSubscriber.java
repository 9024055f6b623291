/*
 * Receives the product list response for the intention screen and forwards each outcome to the
 * presenter's view. It routes loading show and hide to the view's dialog, passes the list on
 * success, and shows a fixed failure message otherwise.
 */
package cn.zj189.cloudsale.module.customerintention;

import cn.zj189.cloudsale.model.CustomerIntentionProductModel;
import cn.zj189.cloudsale.model.ResponseList;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ProductListSubscriber extends RxSubscriber<ResponseList<CustomerIntentionProductModel>> {

    final CustomerIntentionPresenterImpl presenter;

    ProductListSubscriber(CustomerIntentionPresenterImpl presenter, boolean showDialog, boolean isShowMessage) {
        super(showDialog, isShowMessage);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，意向商品列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(ResponseList<CustomerIntentionProductModel> productModelResponseList) {
        // Only status 0 counts as success; any other status shows the same message as a request
        // error.
        if (productModelResponseList.getStatus() == 0) {
            presenter.view.showProducts(productModelResponseList.getResult());
        } else {
            presenter.view.showError("抱歉，意向商品列表获取失败，请稍后重试。");
        }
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

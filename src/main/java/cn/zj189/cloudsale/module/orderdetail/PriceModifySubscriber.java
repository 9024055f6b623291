/*
 * Handles the result of a price-change request, with loading routed to the order detail view.
 * Status 0 reloads the order detail so the new price shows. Any other status or a request error
 * shows the same failure title.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PriceModifySubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenter presenter;

    PriceModifySubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(Response<String> data) {
        if (data.getStatus() == 0) {
            presenter.loadOrderDetail();
        } else {
            presenter.view.showTitle("抱歉，价格修改失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showTitle("抱歉，价格修改失败，请稍后重试。");
    }
}

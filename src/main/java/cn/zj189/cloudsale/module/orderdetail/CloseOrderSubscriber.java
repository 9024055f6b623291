/*
 * Handles the response of a close-order request, routing the loading indicator to the order detail
 * view. On success it shows a toast and reloads the order detail so the closed state appears.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CloseOrderSubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenter presenter;

    CloseOrderSubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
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
        // Status 0 means success. Any other status shows the same failure title as a request
        // error.
        if (data.getStatus() == 0) {
            UIHelper.showToast("订单关闭成功");
            presenter.loadOrderDetail();
        } else {
            presenter.view.showTitle("抱歉，订单关闭失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showTitle("抱歉，订单关闭失败，请稍后重试。");
    }
}

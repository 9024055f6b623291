/*
 * Handles the response to a delivery reminder for an order. Status 0 shows a toast confirming the
 * reminder, while any other status or a request error shows a failure title. Unlike closing or
 * repricing, it does not reload the order detail.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class RemindDeliverySubscriber extends RxSubscriber<Response<String>> {

    final OrderDetailPresenter presenter;

    RemindDeliverySubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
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
            UIHelper.showToast("提醒成功，请您耐心等待商家发货");
        } else {
            presenter.view.showTitle("抱歉，提醒失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showTitle("抱歉，提醒失败，请稍后重试。");
    }
}

/*
 * Delivers a fetched order detail to the presenter, routing loading state to the view.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class OrderDetailSubscriber extends RxSubscriber<OrderDetailModel> {

    final AdminOrderDetailPresenterImpl presenter;

    OrderDetailSubscriber(AdminOrderDetailPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    private void showError() {
        presenter.view.showMessage("抱歉，订单详情获取失败，请稍后重试。");
    }

    @Override
    protected void _onError() {
        showError();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(OrderDetailModel response) {
        // Only a zero status passes the result to setOrderDetail. Otherwise an apology is shown,
        // as on error, and the cached detail is left as it was.
        if (response.getStatus() == 0) {
            presenter.setOrderDetail(response.getResult());
        } else {
            showError();
        }
    }

}

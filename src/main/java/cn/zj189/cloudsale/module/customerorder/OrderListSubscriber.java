/*
 * Handles the order list response. Status 0 shows the orders, while any other status or a failed
 * request shows the same error message. The loading hooks pass straight through to the view.
 */
package cn.zj189.cloudsale.module.customerorder;

import cn.zj189.cloudsale.model.CustomerOrderModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class OrderListSubscriber extends RxSubscriber<CustomerOrderModel> {
    final OrderListPresenterImpl presenter;

    OrderListSubscriber(OrderListPresenterImpl presenter, boolean showLoading, boolean showError) {
        super(showLoading, showError);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(CustomerOrderModel result) {
        // A status of 0 means success; the orders are passed to the view without a null check.
        if (result.getStatus() == 0) {
            presenter.view.showOrders(result.getResult());
        } else {
            presenter.view.showError("抱歉，成交订单列表获取失败，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，成交订单列表获取失败，请稍后重试。");
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }
}

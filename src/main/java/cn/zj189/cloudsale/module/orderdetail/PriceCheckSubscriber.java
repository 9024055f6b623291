/*
 * Checks whether an order's price can be changed. On status 0 it stores the minimum payable amount
 * in the presenter's modifiedPrice and refreshes the order. Otherwise it shows a failure title.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.OrderPriceModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PriceCheckSubscriber extends RxSubscriber<OrderPriceModel> {

    final OrderDetailPresenter presenter;

    PriceCheckSubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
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
    protected void _onNext(OrderPriceModel data) {
        if (data.getStatus() == 0) {
            presenter.modifiedPrice = data.getResult().getMin_paymoney();
            // A negative minimum such as -1.0 shows the cannot-change title and stops, while zero
            // or more goes on to refreshOrder. modifiedPrice keeps the value in both cases.
            if (presenter.modifiedPrice < 0.0) {
                presenter.view.showTitle("抱歉，该订单暂时无法修改价格。");
                return;
            } else
                presenter.refreshOrder();
        } else {
            presenter.view.showTitle("抱歉，该订单暂时无法修改价格，请稍后重试。");
        }
    }

    @Override
    protected void _onError() {
        presenter.view.showTitle("抱歉，该订单暂时无法修改价格，请稍后重试。");
    }
}

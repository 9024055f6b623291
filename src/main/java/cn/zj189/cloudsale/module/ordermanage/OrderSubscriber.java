package cn.zj189.cloudsale.module.ordermanage;

import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * requestType 1 delivers a fresh list; any other value is treated as a further page. An error
 * clears the loading flag, so the next scroll asks for the page again, and the loading indicator
 * goes through the presenter's view.
 */
class OrderSubscriber extends RxSubscriber<OrderModel> {
    final OrderListPresenter loader;

    final int requestType;

    OrderSubscriber(OrderListPresenter loader, boolean showDialog, boolean hideDialog, int requestType) {
        super(showDialog, hideDialog);
        this.loader = loader;
        this.requestType = requestType;
    }

    @Override
    protected void _onNext(OrderModel result) {
        if (requestType == 1) {
            this.loader.showOrderList(result);
        } else {
            this.loader.onPageLoaded(result);
        }
    }

    @Override
    protected void _onError() {
        this.loader.view.setLoading(false);
    }

    @Override
    protected void hideLoading() {
        this.loader.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.loader.view.showLoading();
    }
}

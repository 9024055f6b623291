/*
 * Delivers the XiaoBai order detail reply to the presenter's showDetail. Errors are shown as a
 * toast through the inherited message field, and loading callbacks are routed to the view.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class DetailSubscriber extends RxSubscriber<OrderDetailModel> {
    final XiaoBaiOrderDetailPresenter presenter;
    
    DetailSubscriber(XiaoBaiOrderDetailPresenter presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }
    
    @Override protected void _onError() {
        UIHelper.showToast(message);
    }
    
    @Override protected void _onNext(OrderDetailModel t) {
        presenter.showDetail(t);
    }
    
    @Override protected void hideLoading() {
        presenter.view.hideLoading();
    }
    
    @Override protected void showLoading() {
        presenter.view.showLoading();
    }
}

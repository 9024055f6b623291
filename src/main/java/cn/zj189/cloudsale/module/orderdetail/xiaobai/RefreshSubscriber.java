/*
 * Handles a Response<String> request on the XiaoBai screen. Any delivered reply makes the
 * presenter refresh, and errors show as a toast.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class RefreshSubscriber extends RxSubscriber<Response<String>> {
    final XiaoBaiOrderDetailPresenter presenter;
    
    RefreshSubscriber(XiaoBaiOrderDetailPresenter presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }
    
    @Override protected void _onError() {
        UIHelper.showToast(message);
    }
    
    @Override protected void hideLoading() {
        presenter.view.hideLoading();
    }
    
    @Override protected void showLoading() {
        presenter.view.showLoading();
    }
    
    /**
     * No status check is made, unlike ShipResultSubscriber, so any reply that arrives triggers the
     * refresh.
     */
    @Override protected void _onNext(Response<String> t) {
        presenter.refresh();
    }
}

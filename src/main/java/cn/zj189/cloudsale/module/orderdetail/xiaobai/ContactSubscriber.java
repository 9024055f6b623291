/*
 * Receives the provider contact lookup for the XiaoBai order screen and passes its result to the
 * view. The view then dials the number or shows a toast. Loading callbacks go to the view's
 * dialog.
 */
package cn.zj189.cloudsale.module.orderdetail.xiaobai;

import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ContactSubscriber extends RxSubscriber<Response<ContactModel>> {
    final XiaoBaiOrderDetailPresenter presenter;
    
    ContactSubscriber(XiaoBaiOrderDetailPresenter presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }
    
    /**
     * An error only hides the loading state, with no toast, unlike the other subscribers here.
     */
    @Override protected void _onError() {
        presenter.view.hideLoading();
    }
    
    @Override protected void hideLoading() {
        presenter.view.hideLoading();
    }
    
    @Override protected void showLoading() {
        presenter.view.showLoading();
    }
    
    @Override protected void _onNext(Response<ContactModel> t) {
        // A null response is ignored. A non-null one is passed on even if its result is null.
        if (t != null) {
            presenter.view.showContact(t.getResult());
        }
    }
}

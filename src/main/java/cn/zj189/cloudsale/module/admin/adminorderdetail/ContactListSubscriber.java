/*
 * Passes the contact list fetched for the order's source company to the view and routes loading
 * state to it.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ContactListSubscriber extends RxSubscriber<Response<ContactModel>> {

    final AdminOrderDetailPresenterImpl presenter;

    ContactListSubscriber(AdminOrderDetailPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // On failure only the loading indicator is cleared; no message is shown.
        presenter.view.hideLoading();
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
    protected void _onNext(Response<ContactModel> response) {
        // Any non-null response is shown, whatever its status.
        if (response != null) {
            presenter.view.showContact(response.getResult());
        }
    }

}

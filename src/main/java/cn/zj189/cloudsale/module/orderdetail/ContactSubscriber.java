/*
 * Receives the contact lookup for an order and passes its result to the view. Loading is shown and
 * hidden on the order detail view.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.ContactModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ContactSubscriber extends RxSubscriber<Response<ContactModel>> {

    final OrderDetailPresenter presenter;

    ContactSubscriber(OrderDetailPresenter presenter, boolean isShowDialog, boolean isCancelable) {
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
    protected void _onNext(Response<ContactModel> data) {
        // Only the response wrapper is checked for null, and getResult() is forwarded as it is.
        if (data != null) {
            presenter.view.showContact(data.getResult());
        }
    }

    @Override
    protected void _onError() {
        // An error only clears the loading indicator and shows no message.
        presenter.view.hideLoading();
    }
}

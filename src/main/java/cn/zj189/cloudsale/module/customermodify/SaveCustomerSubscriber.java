/*
 * Handles the reply to a save request, together with a ModifyCallback that carries the changed
 * field. A reply of any status redisplays the presenter's current customer and then calls
 * onSuccess. An error instead calls applyChange, which writes the callback's value into the
 * customer and redisplays it.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class SaveCustomerSubscriber extends RxSubscriber<Response<String>> {

    final CustomerModifyPresenter2 owner;
    final ModifyCallback callback;

    SaveCustomerSubscriber(CustomerModifyPresenter2 owner, boolean withLoading, boolean closeLoading,
            ModifyCallback callback) {
        super(withLoading, closeLoading);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    protected void hideLoading() {
        owner.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        owner.view.showLoading();
    }

    @Override
    protected void _onError() {
        callback.applyChange();
    }

    @Override
    protected void _onNext(Response<String> response) {
        owner.displayCustomer(owner.customer);
        callback.onSuccess();
    }
}

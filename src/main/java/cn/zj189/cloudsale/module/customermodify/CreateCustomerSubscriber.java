/*
 * Handles the server reply to a create-customer request and sends loading show and hide to the
 * presenter's view. Status 0 returns the user to the customer list with RESULT_OK; any other
 * status, or an error, ends in a failure dialog.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CreateCustomerSubscriber extends RxSubscriber<Response<String>> {
    final CustomerModifyPresenter2 owner;

    CreateCustomerSubscriber(CustomerModifyPresenter2 owner, boolean withLoading, boolean closeLoading) {
        super(withLoading, closeLoading);
        this.owner = owner;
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
    protected void _onNext(Response<String> stringResponse) {
        if (stringResponse.getStatus() == 0) {
            owner.view.returnToCustomerList();
        } else {
            owner.view.showError("抱歉，客户创建失败，请稍后重试。");
        }
    }

    @Override
    protected void specialHandler(Response<String> response) {
        if (response.getStatus() == 0) {
            owner.view.returnToCustomerList();
        } else {
            // A server message containing 存在 ("exists") is shown word for word; every other
            // failure gets the generic retry text instead.
            if (response.getMessage().contains("存在")) {
                owner.view.showError(response.getMessage());
            } else {
                owner.view.showError("抱歉，客户创建失败，请稍后重试。");
            }
        }
    }

    @Override
    protected void _onError() {
        owner.view.showError("抱歉，客户创建失败，请稍后重试。");
    }
}

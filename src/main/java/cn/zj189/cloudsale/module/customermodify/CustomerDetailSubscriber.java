/*
 * Receives a customer-detail reply, sends loading show and hide to the presenter's view, and on
 * status 0 hands the result's customer to the presenter's displayCustomer.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CustomerDetailSubscriber extends RxSubscriber<Response<CustomerDetailModel>> {
    final CustomerModifyPresenter2 owner;

    CustomerDetailSubscriber(CustomerModifyPresenter2 owner, boolean showLoading, boolean hideLoading) {
        super(showLoading, hideLoading);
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
    protected void _onError() {
        owner.view.showError("抱歉，该客户信息获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(Response<CustomerDetailModel> customerDetailModelResponse) {
        if (customerDetailModelResponse.getStatus() == 0) {
            // Only status 0 counts as success; any other status ends in the same retry message
            // that a thrown error shows.
            owner.displayCustomer(customerDetailModelResponse.getResult().getCustomer());
        } else {
            owner.view.showError("抱歉，该客户信息获取失败，请稍后重试。");
        }
    }
}

/*
 * Receives the customer detail response, relays loading state to the presenter's view, and on a
 * result stores the customer in the presenter before showing it and its work logs.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.model.CustomerDetailModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CustomerDetailSubscriber extends RxSubscriber<Response<CustomerDetailModel>> {
    final CustomerDetailPresenterImpl presenter;

    CustomerDetailSubscriber(CustomerDetailPresenterImpl presenter, boolean showLoadingFlag, boolean hideLoadingFlag) {
        super(showLoadingFlag, hideLoadingFlag);
        this.presenter = presenter;
    }


    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，该客户信息获取失败，请稍后重试。");
    }

    /**
     * Loading callbacks go straight to the view, which owns the single loading dialog.
     */
    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<CustomerDetailModel> model) {
        // A null response is skipped. A response without a result is reported as an error.
        if (model != null) {
            CustomerDetailModel result = model.getResult();
            if (result == null) {
                _onError();
                return;
            }
            // Stored first so presenter calls made from the fragment, such as getPhone, read the
            // bean being shown.
            presenter.customer = result.getCustomer();
            presenter.view.showCustomer(presenter.customer);
            presenter.view.showWorkLogs(result.getWorkLogList());
        }
    }
}

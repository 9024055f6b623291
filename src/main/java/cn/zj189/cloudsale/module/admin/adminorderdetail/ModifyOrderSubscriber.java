/*
 * Reports the outcome of an order edit sent by modifyOrder2, routing loading state to the view.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ModifyOrderSubscriber extends RxSubscriber<Response<String>> {

    final AdminOrderDetailPresenterImpl presenter;

    ModifyOrderSubscriber(AdminOrderDetailPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("资料修改失败");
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
    protected void _onNext(Response<String> response) {
        // A zero status shows success and reloads the detail so the edited fields appear. Any
        // other status falls through to the same failure message as an error.
        if (response.getStatus() == 0) {
            presenter.view.showMessage("资料修改成功");
            presenter.loadDetail();
        } else {
            _onError();
        }
    }

}

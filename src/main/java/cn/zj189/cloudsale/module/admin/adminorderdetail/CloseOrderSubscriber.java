/*
 * Handles the close-order response and routes loading state to the view. Status 0 shows a success
 * toast and reloads the detail. A non-zero status shows the same apology as an error.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CloseOrderSubscriber extends RxSubscriber<Response<String>> {

    final AdminOrderDetailPresenterImpl presenter;

    CloseOrderSubscriber(AdminOrderDetailPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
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
        if (response.getStatus() == 0) {
            UIHelper.showToast("订单关闭成功");
            // Reloading refreshes the status, so the close button is hidden afterwards.
            presenter.loadDetail();
        } else {
            presenter.view.showMessage("抱歉，订单关闭失败，请稍后重试。");
        }
    }

}

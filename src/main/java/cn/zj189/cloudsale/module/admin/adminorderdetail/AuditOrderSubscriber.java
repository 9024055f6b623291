/*
 * Handles the result of an audit request. A zero status shows a success message and reloads the
 * order detail through the presenter. Any other status, or an error, shows a failure message.
 */
package cn.zj189.cloudsale.module.admin.adminorderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class AuditOrderSubscriber extends RxSubscriber<Response<String>> {

    final AdminOrderDetailPresenterImpl presenter;

    AuditOrderSubscriber(AdminOrderDetailPresenterImpl presenter, boolean showDialog, boolean cancelable) {
        super(showDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showMessage("操作失败");
    }

    @Override
    protected void _onNext(Response<String> response) {
        if (response.getStatus() == 0) {
            presenter.view.showMessage("操作成功");
            presenter.loadDetail();
        } else {
            _onError();
        }
    }

}

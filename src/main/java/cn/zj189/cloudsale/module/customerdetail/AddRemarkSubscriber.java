/*
 * Handles the add-remark response for CustomerDetailPresenterImpl, reporting failures through the
 * presenter's view.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class AddRemarkSubscriber extends RxSubscriber<Response<String>> {
    final CustomerDetailPresenterImpl presenter;


    AddRemarkSubscriber(CustomerDetailPresenterImpl presenter, boolean showLoadingFlag, boolean hideLoadingFlag) {
        super(showLoadingFlag, hideLoadingFlag);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，备注添加失败，请稍后重试。");
    }

    @Override
    protected void _onNext(Response<String> model) {
        // Status 0 counts as success and the detail is reloaded so the list shows the change; any
        // other status shows the same message as a failed request.
        if (model.getStatus() == 0) {
            presenter.refresh();
            UIHelper.showToast("添加客户备注成功");
        } else {
            presenter.view.showError("抱歉，备注添加失败，请稍后重试。");
        }
    }


}

/*
 * Handles the delete-remark response: it relays loading callbacks to the view, refreshes the
 * detail when status is 0, and otherwise shows a delete-failure dialog.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class DeleteRemarkSubscriber extends RxSubscriber<Response<String>> {
    final CustomerDetailPresenterImpl presenter;

    DeleteRemarkSubscriber(CustomerDetailPresenterImpl presenter, boolean showLoadingFlag, boolean hideLoadingFlag) {
        super(showLoadingFlag, hideLoadingFlag);
        this.presenter = presenter;
    }


    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，备注删除失败，请稍后重试。");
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
    protected void _onNext(Response<String> model) {
        // After a successful delete the refresh reloads the work logs so the removed remark leaves
        // the list; a toast confirms it.
        if (model.getStatus() == 0) {
            presenter.refresh();
            UIHelper.showToast("删除客户备注成功");
        } else {
            presenter.view.showError("抱歉，备注删除失败，请稍后重试。");
        }
    }
}

/*
 * Handles the server reply to a delete-tag request for CustomerTargetPresenterImpl, and sends
 * loading and error feedback to the presenter's view.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * 标签删除订阅器
 */
class DeleteTargetSubscriber extends RxSubscriber<Response<String>> {

    final CustomerTargetPresenterImpl presenter;

    DeleteTargetSubscriber(CustomerTargetPresenterImpl presenter, boolean isOpenDialog, boolean isCancel) {
        super(isOpenDialog, isCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，标签删除失败，请稍后重试。");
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
    protected void _onNext(Response<String> stringResponse) {
        // Status 0 counts as success and reloads the tag list through presenter.start() so the
        // removed tag disappears; any other status shows the same prompt as a request error.
        if(stringResponse.getStatus() == 0) {
            presenter.start();
        } else {
            presenter.view.showError("抱歉，标签删除失败，请稍后重试。");
        }
    }
}

/*
 * Handles a distribute response: loading callbacks go to the presenter's view, and any successful
 * response calls onDistributeSuccess, whatever its string payload. On failure, the message held by
 * the RxSubscriber base is shown as a toast.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class TaskPartnerDistributeSubscriber extends RxSubscriber<Response<String>> {
    private final TaskPartnerPresenterImpl presenter;

    TaskPartnerDistributeSubscriber(TaskPartnerPresenterImpl presenter, boolean showPrg, boolean showCustomReqError) {
        super(showPrg, showCustomReqError);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        // message is a field inherited from RxSubscriber.
        UIHelper.showToast(message);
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
        presenter.view.onDistributeSuccess();
    }
}

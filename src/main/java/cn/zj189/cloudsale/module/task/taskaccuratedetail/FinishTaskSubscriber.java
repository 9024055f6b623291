/*
 * Receives the finish-task response for AccurateDetailPresenterImpl.submit. It drives the view's
 * loading indicator and asks the view to refresh missions when the server reports status 0; on
 * error it toasts the base class's message.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class FinishTaskSubscriber extends RxSubscriber<Response<String>> {

    @Override
    protected void _onError() {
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
    protected void _onNext(Response<String> response) {
        // Other status values trigger no refresh and leave the view as it is.
        if (response.getStatus() == 0) {
            presenter.view.refreshMissions();
        }
    }

    final AccurateDetailPresenterImpl presenter;

    FinishTaskSubscriber(AccurateDetailPresenterImpl presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }
}

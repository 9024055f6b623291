/*
 * Receives the save response for the task-add form. Status 0 calls the view's onSaveSuccess, which
 * closes the screen, and other statuses do nothing. On error it toasts the base class's message,
 * and the view's loading indicator follows the request.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class TaskAddSubscriber extends RxSubscriber<Response<String>> {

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
        if (response.getStatus() == 0) {
            presenter.view.onSaveSuccess();
        }
    }

    final TaskAddPresenter2 presenter;

    TaskAddSubscriber(TaskAddPresenter2 presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }
}

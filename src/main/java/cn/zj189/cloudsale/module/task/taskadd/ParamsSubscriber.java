/*
 * Receives the parameter definitions for the task-add form and passes their result list to the
 * view's showParams, which builds the adapter. It also toggles the view's loading indicator, and
 * it takes no action of its own on error.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.model.TaskAddModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ParamsSubscriber extends RxSubscriber<TaskAddModel> {

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(TaskAddModel model) {
        presenter.view.showParams(model.getResult());
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    final TaskAddPresenter2 presenter;

    ParamsSubscriber(TaskAddPresenter2 presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }
}

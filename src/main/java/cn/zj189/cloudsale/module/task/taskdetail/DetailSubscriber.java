/*
 * Delivers the task detail response to the presenter's view and forwards loading show and hide
 * calls to that same view.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class DetailSubscriber extends RxSubscriber<TaskDetailModel> {

    final TaskDetailPresenterImpl presenter;

    DetailSubscriber(TaskDetailPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TaskDetailModel t) {
        // Only the result part of the model is passed on. The hideLoading call that follows also
        // reveals the fragment's root view.
        presenter.view.showDetail(t.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

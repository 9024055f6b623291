/*
 * Receives the response to the accept-mission request on the task detail screen. It forwards
 * loading show and hide to the presenter's view and shows the inherited error message as a toast.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class AcceptSubscriber extends RxSubscriber<Response<String>> {

    final TaskDetailPresenterImpl presenter;

    AcceptSubscriber(TaskDetailPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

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
    protected void _onNext(Response<String> t) {
        // Only status 0 counts as success and closes the screen through onAcceptSuccess; any other
        // status is ignored here.
        if(t.getStatus() == 0){
            presenter.view.onAcceptSuccess();
        }
    }
}

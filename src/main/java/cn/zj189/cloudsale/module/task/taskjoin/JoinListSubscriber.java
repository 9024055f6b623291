/*
 * Handles a reload of the joined-missions list after a status filter is picked. It sends the
 * result to showJoins, shows errors as a toast, and forwards loading changes to the view's
 * swipe-refresh indicator.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class JoinListSubscriber extends RxSubscriber<TaskListModel> {

    final TaskJoinPresenterImpl presenter;

    JoinListSubscriber(TaskJoinPresenterImpl presenter, boolean showLoading, boolean cancelable) {
        super(showLoading, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast(message);
    }

    @Override
    protected void _onNext(TaskListModel t) {
        // Only the list changes here; the status choices stay as they were.
        presenter.view.showJoins(t.getResult());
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

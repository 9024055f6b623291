/*
 * Receives the reply to the finish-task request, drives the view's loading indicator, and tells
 * the view the mission is finished when the request succeeds.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class FinishSubscriber extends RxSubscriber<Response<String>> {
  final TaskProgressPresenterImpl presenter;

  FinishSubscriber(TaskProgressPresenterImpl presenter, boolean showLoading, boolean handleError) {
    super(showLoading, handleError);
    this.presenter = presenter;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onNext(Response<String> response) {
    // Only status 0 counts as success; any other status leaves the screen unchanged.
    if (response.getStatus() == 0) {
      presenter.view.onTaskFinished();
    }
  }

  @Override protected void _onError() {
  }
}

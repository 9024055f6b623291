/*
 * Receives the loaded progress entries, toggles the view's loading indicator, and hands the result
 * list to the view for display.
 */
package cn.zj189.cloudsale.module.task.taskprogress;

import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class ProgressSubscriber extends RxSubscriber<TaskProgressModel> {
  final TaskProgressPresenterImpl presenter;

  ProgressSubscriber(TaskProgressPresenterImpl presenter, boolean showLoading, boolean showError) {
    super(showLoading, showError);
    this.presenter = presenter;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onNext(TaskProgressModel taskProgressModel) {
    presenter.view.showTasks(taskProgressModel.getResult());
  }

  @Override protected void _onError() {
    // On failure the list is left as it was, and only the subscriber's message field is shown as a
    // toast.
    UIHelper.showToast(message);
  }
}

/*
 * Receives both responses of the merged detail-and-progress load, so it is typed as Object and
 * routes each item by its runtime class. Detail results go to showDetail and progress results to
 * showProgress; items of any other type are dropped. It also drives the view's loading indicator.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskDetailSubscriber extends RxSubscriber<Object> {

    @Override
    protected void _onError() {

    }

    @Override
    protected void _onNext(Object object) {
        // Merge order follows arrival, so either branch may run first.
        if (object instanceof TaskDetailModel) {
            TaskDetailModel models = (TaskDetailModel) object;
            presenter.view.showDetail(models.getResult());
        } else if (object instanceof TaskProgressModel) {
            TaskProgressModel model = (TaskProgressModel) object;
            presenter.view.showProgress(model.getResult());
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    final AccurateDetailPresenterImpl presenter;

    TaskDetailSubscriber(AccurateDetailPresenterImpl presenter, boolean isShowDialog, boolean isCancelable) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
    }
}

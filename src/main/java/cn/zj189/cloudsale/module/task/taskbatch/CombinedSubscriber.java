/*
 * Receives the merged stream of differently typed responses from the batch presenter and routes
 * each item, by its runtime type, to the matching view method; items of any other type are
 * ignored. Loading start and stop are forwarded to the view's refresh indicator.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.model.TaskBatchModel;
import cn.zj189.cloudsale.model.TaskCatalogModel;
import cn.zj189.cloudsale.model.TaskStatusModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class CombinedSubscriber extends RxSubscriber<Object> {
    final TaskBatchPresenterImpl presenter;

    CombinedSubscriber(TaskBatchPresenterImpl presenter, boolean isLoading, boolean isShowErrorState) {
        super(isLoading, isShowErrorState);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(Object o) {
        // A merged stream emits items in arrival order, so catalogs and batches may come either
        // way round; each branch updates only its own part of the view.
        if (o instanceof TaskCatalogModel) {
            TaskCatalogModel model = (TaskCatalogModel) o;
            presenter.view.showCatalogs(model.getResult());
        } else if (o instanceof TaskStatusModel) {
            TaskStatusModel model = (TaskStatusModel) o;
            presenter.view.showStatuses(model.getResult());
        } else if (o instanceof TaskBatchModel) {
            TaskBatchModel model = (TaskBatchModel) o;
            presenter.view.showBatches(model.getResult());
        }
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

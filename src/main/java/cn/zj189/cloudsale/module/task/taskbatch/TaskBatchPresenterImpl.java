/*
 * Loads batch data for a TaskBatchView and pushes results back through the view. A full load
 * merges the batch list request for the view's current catalog id with the catalog request into
 * one stream handled by CombinedSubscriber. loadBatches refetches only batches, for a given id,
 * through RxManager and TaskBatchSubscriber.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class TaskBatchPresenterImpl implements TaskBatchPresenter {
    TaskBatchView view;

    public TaskBatchPresenterImpl(TaskBatchView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        fetchData();
    }

    public void fetchData(){
        // batches and catalogs are requested together and handled by one subscriber
        Observable.merge(NetManager.create(Task.class)
                        .batchList(new TaskParams.Lists(view.getCatalogId(), -1, -1, 32767)),
                NetManager.create(Task.class)
                        .taskCatalog(new TaskParams.Catalog()))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new CombinedSubscriber(this, true, false));
    }

    @Override
    public void loadBatches(int catalogId) {
        // The id is passed in, not read from the view; TaskTypeItemClickListener stores it on the
        // fragment first, so a later full load keeps the same filter.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class)
                        .batchList(new TaskParams.Lists(catalogId, -1, -1, 32767)),
                new TaskBatchSubscriber(this, true, false));
    }
}

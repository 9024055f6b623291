/*
 * Loads the task data screen for the view it is built with. loadAllData fetches the filter list,
 * report and task list in sequence, and loadData fetches only the report and list. Each call reads
 * the current filters from the view, so changing a filter and calling loadData is enough to
 * reload.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class TaskDataDetailPresenterImpl implements TaskDataDetailPresenter {

     TaskDataDetailView view;

    public TaskDataDetailPresenterImpl(TaskDataDetailView view) {
        // Registering with the view here means constructing the presenter is all it takes to
        // attach it.
        this.view = view;
        view.setPresenter(this);
    }

    @Override public void onDestroy() {
    }


    @Override public void loadData() {
        Observable dataSource;
        Observable listSource;
        // Admins query by batch and company. Other users query by batch and the start and end
        // dates, with their list limited by batch only.
        if (view.isAdmin()) {
            dataSource = NetManager.create(Task.class).report(new TaskParams.CompanyReport(view.getBatchId(),view.getCompanyId4()));
            listSource = NetManager.create(Task.class).taskDataList(new TaskParams.CompanyReport(view.getBatchId(),view.getCompanyId4()));
        }else {
            dataSource = NetManager.create(Task.class).myReport(new TaskParams.MyBatchId(view.getBatchId(),view.getStartDate(),view.getEndDate()));
            listSource = NetManager.create(Task.class).taskDataList(new TaskParams.BatchId(view.getBatchId()));
        }

        // merge subscribes to both requests at once, so their responses can arrive in either
        // order.
        Observable.merge(dataSource, listSource)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new ReportDataSubscriber(this,true,false));
    }

    @Override public void loadAllData() {
        Observable batchSource;
        Observable dataSource;
        Observable listSource;
        if (view.isAdmin()){
            // Admins choose among the companies of this batch, and other users among their
            // batches.
            batchSource = NetManager.create(Task.class).getCompanys(new TaskParams.BatchId(view.getBatchId()));
            dataSource = NetManager.create(Task.class).report(new TaskParams.CompanyReport(view.getBatchId(),view.getCompanyId4()));
            listSource = NetManager.create(Task.class).taskDataList(new TaskParams.CompanyReport(view.getBatchId(),view.getCompanyId4()));
        }else {
            batchSource = NetManager.create(Task.class).batchFilter(new TaskParams());
            dataSource = NetManager.create(Task.class).myReport(new TaskParams.MyBatchId(view.getBatchId(),view.getStartDate(),view.getEndDate()));
            listSource = NetManager.create(Task.class).taskDataList(new TaskParams.BatchId(view.getBatchId()));

        }

        // concat runs the requests one after another, so the batch list is set before the summary
        // and list arrive.
        Observable.concat(batchSource,dataSource,listSource)
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new FullDataSubscriber(this,true,false));
    }

}

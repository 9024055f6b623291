/*
 * Presenter for a user's task data. Constructing it registers it with the view. loadData merges a
 * task-list request with a mission-status request into one stream, and filterByStatus re-requests
 * only the task list. Both calls read the batch id and selected status from the view at call time.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class TaskMineDataPresenter2 implements TaskMineDataPresenter {

    TaskMineDataView view;

    public TaskMineDataPresenter2(TaskMineDataView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // Merge emits each response as its request completes, so the subscriber may see them in
        // either order; the stream is bound to the view's lifecycle.
        Observable.merge(NetManager.create(Task.class).taskDataList(new TaskParams.MineData(view.getBatchId(), view.getSelectedStatus())),
                NetManager.create(Task.class).taskMineStatus(new TaskParams.Status()))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new TaskMineDataSubscriber(this, true, false));
    }

    @Override
    public void filterByStatus(int status) {
        // The list comes back through TaskMineDataSubscriber2, which passes the result to
        // showTasks.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).taskDataList(new TaskParams.MineData(view.getBatchId(), view.getSelectedStatus())),
                new TaskMineDataSubscriber2(this, true, false));
    }

    @Override
    public void detach() {

    }
}

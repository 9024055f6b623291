/*
 * Loads the user's task batches over the network and hands the result to its view through
 * TaskBatchSubscriber.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

public class TaskMinePresenterImpl implements TaskMinePresenter {
    TaskMineView view;

    public TaskMinePresenterImpl(TaskMineView view) {
        this.view = view;
        // Registers itself with the view so that the fragment can start loads.
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // Threading comes from applySchedulers and the request is bound to the view's lifecycle;
        // the subscriber shows loading but no toast.
        NetManager.create(Task.class).taskMineList(new TaskParams())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new TaskBatchSubscriber(this,true, false));
    }

    @Override
    public void filterByStatus(int statusId) {

    }
}

/*
 * Loads the joined missions for the view. subscribe fetches the list and the status choices
 * together, and loadByStatus fetches just the list for one status.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class TaskJoinPresenterImpl implements TaskJoinPresenter {

    TaskJoinView view;

    public TaskJoinPresenterImpl(TaskJoinView view) {
        this.view = view;
        // Registers itself with the view, so constructing the presenter is enough to wire it.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The merge emits two independent items into JoinStatusSubscriber, which sorts them by
        // type. The list request uses the view's current filter and passes -1 and 32767 as the
        // remaining MineList arguments. Scheduling and lifecycle binding are applied here directly
        // instead of through RxManager.
        Observable.merge(NetManager.create(Task.class).getJoins(new
                        TaskParams.MineList(
                view.getSelectedStatus(), -1, 32767
        )), NetManager.create(Task
                .class).taskMineStatus(new TaskParams.Status()))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle
                        (view)).subscribe(new
                        JoinStatusSubscriber(this, true, false));

    }

    @Override
    public void loadByStatus(int status) {
        // This is the same list request as in subscribe, but it uses the given status and a
        // JoinListSubscriber, so statusList is not updated.
        RxManager.getInstance().subscribe(view, NetManager
                        .create(Task.class).getJoins(new TaskParams.MineList
                        (status, -1, 32767)),
                new JoinListSubscriber(this, true, false));
    }
}

/*
 * Connects the task detail view to the task API. subscribe loads the detail and acceptMission
 * sends the accept request. Both are keyed by the view's mission id and handled by their own
 * subscriber classes.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class TaskDetailPresenterImpl implements TaskDetailPresenter {

    TaskDetailView view;

    public TaskDetailPresenterImpl(TaskDetailView view) {
        this.view = view;
        // Registers itself with the view, so constructing the presenter also sets it on the
        // fragment.
        view.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Passing the view lets RxManager tie the request to it. true asks the subscriber to show
        // loading, and false makes that loading non-cancelable.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).taskDetail(new TaskParams.MasterId(view.getMissionId())),
        new DetailSubscriber(this, true, false));
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void acceptMission() {
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).accept(new TaskParams.MasterId(view.getMissionId())),
                new AcceptSubscriber(this, true, false));
    }
}

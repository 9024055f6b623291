/*
 * Drives the accurate task detail screen: each public action builds a request to the Task API
 * using the mission id the view reports. It hands the result to a package-level subscriber, which
 * keeps a back-reference to this presenter and calls the view through it. loadDetail merges the
 * detail and progress requests into one stream. removeMission chains a fresh progress fetch after
 * the removal, and submit goes through RxManager.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

public class AccurateDetailPresenterImpl implements AccurateDetailPresenter {
    /**
     * Package-visible so the subscribers and TaskProgressFunction can reach the view through
     * presenter.view.
     */
    AccurateDetailView view;

    public AccurateDetailPresenterImpl(AccurateDetailView view) {
        this.view = view;
        // Registers itself with the view during construction, so the view can call back into this
        // presenter as soon as it exists.
        view.setPresenter(this);
    }

    @Override
    public void release() {

    }

    @Override
    public void removeMission(int missionId) {
        // The removal response is not inspected: flatMap swaps it for a new progress request, so
        // after each deletion the view's list is reloaded from the server.
        NetManager.create(Task.class).removeProgress(new TaskParams.RemoveProgress(missionId))
                .flatMap(new TaskProgressFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new TaskProgressSubscriber(this, true, false));
    }

    // 结束任务
    @Override
    public void submit() {
        // RxManager subscribes the finish request against the view; FinishTaskSubscriber asks the
        // view to refresh missions only on status 0.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).finish(new TaskParams.MissionId(view.getMissionId())), new FinishTaskSubscriber(this, true, false));
    }

    /**
     * merge emits each response as it arrives, in either order, so TaskDetailSubscriber has to
     * tell them apart by type.
     */
    @Override
    public void loadDetail() {
        //任务详情
        Observable.merge(NetManager.create(Task.class).myDetail(new TaskParams.MissionId(view.getMissionId())),
                //任务进度
                NetManager.create(Task.class).taskProgress(new TaskParams.Progress(view.getMissionId(), null)))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new TaskDetailSubscriber(this, true, false));
    }


}

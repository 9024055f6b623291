/*
 * Drives a task-add screen: it registers itself on the view when constructed, then submits the
 * view's collected fields, fetches form parameters for the view's master id, or scales and uploads
 * a photo. Network calls go through RxManager with a subscriber tied to the view. The upload
 * chains scaling into upload on one Observable, applies the schedulers and the view's lifecycle
 * binding, and reports to a subscriber that keeps the original file.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.rxjava.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;

public class TaskAddPresenter2 implements TaskAddPresenter {
    TaskAddView view;

    public TaskAddPresenter2(TaskAddView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void submit() {
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class)
                .submitProgress(new TaskParams.AddProgress(view.getMissionId(), "", "", view.collectParams(true))),
                new TaskAddSubscriber(this, true, false));
    }

    @Override
    public void getParams() {
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class)
                        .taskAdd(new TaskParams.MasterId(view.getMissionMasterId())),
                new ParamsSubscriber(this, true, false));
    }

    @Override
    public void release() {

    }

    @Override
    public void uploadImage(File file) {
        Observable.just(file)
                .map(new PhotoScaleFunction(this))
                .flatMap(new PictureUploadFunction(this))
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.bindToLifecycle(view))
                .subscribe(new PictureUploadSubscriber(this, true, false, file));
    }
}

/*
 * Fetches the task list of one batch and hands it to the attached view through a
 * BatchDataSubscriber.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class BatchDataPresenterImpl implements BatchDataPresenter {
    BatchDataView view;
    /**
     * Constructing this object registers it with the view, so creating it is all the wiring the
     * screen needs.
     */
    public BatchDataPresenterImpl(BatchDataView view) {
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void loadData() {
        // The batch id is read from the view on every call, so each refresh queries the id the
        // fragment was created with; the other arguments are passed as they stand.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).batchDataList(new TaskParams.Lists(view.getBatchId(),-1,-1,-1, 32767))
                ,new BatchDataSubscriber(this,true,false));
    }


    @Override
    public void unsubscribe() {

    }
}

/*
 * Requests the batch summary report for the user's company and passes the results to a
 * TaskDataSubscriber that carries the query.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class TaskDataPresenterImpl implements TaskDataPresenter{
    TaskDataView view;

    public TaskDataPresenterImpl(TaskDataView view) {
        this.view=view;
        view.setPresenter(this);
    }

    @Override
    public void loadList(String batchName, String order) {
        // The company id is read from the application's user info on every call; batchName and
        // order also go to the subscriber, so the view can store them after success.
        RxManager.getInstance().subscribe(view, NetManager.create(Task.class).reportList(new TaskParams.DataList(batchName,order, SKApplication.getInstance().getUserInfo().getCompanyId())),
                new TaskDataSubscriber(this,true,false,batchName,order));
    }

    @Override
    public void loadData() {
        // Uses an empty name and +id, which on success also clears the search the fragment has
        // stored.
        loadList("","+id");
    }

    @Override
    public void unsubscribe() {

    }
}

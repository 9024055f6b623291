/*
 * flatMap step used after a progress entry is removed: it ignores the removal response and returns
 * a new progress request for the view's current mission id. The downstream subscriber therefore
 * receives the refreshed progress list instead of the removal result.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.api.task.Task;
import cn.zj189.cloudsale.api.task.TaskParams;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.TaskProgressModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

class TaskProgressFunction implements Function<Response<String>, ObservableSource<TaskProgressModel>> {

    @Override
    public ObservableSource<TaskProgressModel> apply(Response<String> response) {
        // Second argument is null, matching the progress request in loadDetail.
        return NetManager.create(Task.class).taskProgress(new TaskParams.Progress(
                presenter.view.getMissionId(), null
        ));
    }

    final AccurateDetailPresenterImpl presenter;

    TaskProgressFunction(AccurateDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }
}

package cn.zj189.cloudsale.module.task.taskdetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskDetailModel;

/**
 * Contract driven by the detail presenter and its subscribers. getMissionId must be readable
 * before subscribe runs.
 */
public interface TaskDetailView extends BaseView<TaskDetailPresenter> {

    /**
     * get the mission id
     */
    String getMissionId();

    /**
     * show the mission detail
     */
    void showDetail(TaskDetailModel.ResultBean bean);

    /**
     * show loading dialog
     */
    void showLoading();

    /**
     * hide loading dialog
     */
    void hideLoading();

    /**
     * when accept mission successfully
     */
    void onAcceptSuccess();

}

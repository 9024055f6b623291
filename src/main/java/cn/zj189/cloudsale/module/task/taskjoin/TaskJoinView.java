package cn.zj189.cloudsale.module.task.taskjoin;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskListModel;
import cn.zj189.cloudsale.model.TaskStatusModel;

import java.util.List;

/**
 * Contract for the joined-missions list. setStatusList must run before the filter dialog can open.
 */
public interface TaskJoinView extends BaseView<TaskJoinPresenter> {


    /**
     * show the joined missions
     */
    void showJoins(List<TaskListModel.ResultBean> list);

    /**
     * show loading dialog
     */
    void showLoading();

    /**
     * hide loading dialog
     */
    void hideLoading();

    /**
     * set the status list
     * @param status
     */
    void setStatusList(List<TaskStatusModel.ResultBean> status);

    /**
     * get the selected status
     * @return the selected status, or -1 if none
     */
    int getSelectedStatus();

}

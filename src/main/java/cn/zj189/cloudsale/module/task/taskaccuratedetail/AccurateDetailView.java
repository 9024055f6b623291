/*
 * Contract the detail fragment fulfils for its presenter: supplying the mission id, toggling the
 * loading dialog, and rendering the detail and the progress list. refreshMissions triggers a
 * reload.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TaskDetailModel;
import cn.zj189.cloudsale.model.TaskProgressModel;

import java.util.List;

public interface AccurateDetailView extends BaseView<AccurateDetailPresenter>
{
    String getMissionId();

    void showLoading();

    void hideLoading();

    void showDetail(TaskDetailModel.ResultBean bean);

    void showProgress(List<TaskProgressModel.ResultBean> progressList);

    void refreshMissions();
}

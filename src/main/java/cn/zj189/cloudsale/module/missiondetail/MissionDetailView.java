/*
 * View contract that the mission detail presenter drives: loading and fade-in control, the inputs
 * it reads back, and the show methods that fill each section.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.MissionDetailModel;

import java.util.List;

public interface MissionDetailView extends BaseView<MissionDetailPresenter> {

    void showLoading();

    void hideLoading();

    void showFadeIn();

    /**
     * Supplies the id of the mission this screen shows.
     */
    String getDetailId();

    void showChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childSchedules);

    void showComments(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> comments);

    void showUsers(List<MissionDetailModel.ResultBean.UsersListBean>users);

    /**
     * Returns the comment box's current text.
     */
    String getCommentText();

    void showDetail(MissionDetailModel.ResultBean.ScheduleBean data);

    void showReceivers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receivers);
}

/*
 * Drives the mission detail screen. Each action reads the mission id from the view, builds
 * parameters with MissionParams, sends one Mission request through RxManager and hands the reply
 * to its own subscriber. Every write subscriber calls refreshDetail on status 0, so a change is
 * shown by fetching the whole detail again rather than editing the view in place. showDetail then
 * spreads the loaded model over the view's sections, skipping the ones that are null.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.text.TextUtils;

import cn.zj189.cloudsale.api.mission.Mission;
import cn.zj189.cloudsale.api.mission.MissionParams;
import cn.zj189.cloudsale.model.MissionDetailModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class MissionDetailPresenter2 implements MissionDetailPresenter {

    MissionDetailView view;

    /**
     * Registers itself on the view during construction, so the view can call the presenter as soon
     * as it exists.
     */
    public MissionDetailPresenter2(MissionDetailView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * The reply goes to MissionDetailSubscriber, which passes it to showDetail and then fades the
     * view in.
     */
    public void loadDetail() {
        String id = view.getDetailId();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Mission.class)
                        .detail(MissionParams.Companion.createId(id)),
                new MissionDetailSubscriber(this, true, false));
    }

    /**
     * Needs both the mission id from the view and the comment id that DeleteCommentDialogCallback
     * reads from the adapter.
     */
    @Override
    public void deleteComment2(String commentId) {
        String id = view.getDetailId();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Mission.class)
                        .deleteComment(MissionParams.Companion.createDeleteComment(id, commentId)),
                new DeleteCommentSubscriber(this, true, false));
    }

    /**
     * Sends only the mission id to the Mission delete endpoint; CompleteTaskSubscriber handles the
     * reply.
     */
    @Override
    public void publishMission() {
        String id = view.getDetailId();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Mission.class)
                        .delete(MissionParams.Companion.createId(id)),
                new CompleteTaskSubscriber(this, true, false));

    }

    /**
     * Sends only the mission id to the Mission publish endpoint and reads no comment text;
     * PublishSubscriber handles the reply.
     */
    @Override
    public void sendComment() {
        String id = view.getDetailId();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Mission.class)
                        .publish(MissionParams.Companion.createId(id)),
                new PublishSubscriber(this, true, false));
    }

    /**
     * Sends the typed text with the mission id to addComment; CommentInputKeyListener calls this
     * when Enter is released.
     */
    @Override
    public void completeMission() {
        String id = view.getDetailId();
        String content = view.getCommentText();
        // TextUtils.isEmpty is true for null and for a zero-length string, so both stop here with
        // a toast and no request; whitespace-only text is still sent.
        if (TextUtils.isEmpty(content)) {
            UIHelper.showToast("评论不能为空");
        } else {
            RxManager.getInstance().subscribe(view,
                    NetManager.create(Mission.class)
                            .addComment(MissionParams.Companion.createAddComment(id, content)),
                    new AddCommentSubscriber(this, true, false));
        }
    }

    /**
     * All four write subscribers call this on status 0.
     */
    @Override
    public void refreshDetail() {
        loadDetail();
    }

    public void showDetail(MissionDetailModel missionDetailModel) {
        // A null model returns without touching the view.
        if (missionDetailModel == null) {
            return;
        }
        MissionDetailModel.ResultBean result = missionDetailModel.getResult();

        // Each section is shown only when its bean or list is non-null; an empty list is still
        // passed on.
        MissionDetailModel.ResultBean.ScheduleBean schedule = result.getSchedule();
        if (schedule != null) {
            view.showDetail(schedule);
        }
        List<MissionDetailModel.ResultBean.UsersListBean> usersList = result.getUsersList();
        if (usersList != null) {
            showUsers(result, usersList);
        }
        List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiveUserList = result.getReceiveUserList();
        if (receiveUserList != null) {
            showReceiveUsers(receiveUserList);
        }
        List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetailList = result.getScheduleDetailList();
        if (scheduleDetailList != null) {
            showScheduleDetails(scheduleDetailList);
        }

    }

    public void showScheduleDetails(List<MissionDetailModel.ResultBean.ScheduleDetailListBean> scheduleDetailList) {
        view.showComments(scheduleDetailList);
    }

    public void showReceiveUsers(List<MissionDetailModel.ResultBean.ReceiveUserListBean> receiveUserList) {
        view.showReceivers(receiveUserList);
    }

    public void showChildSchedules(List<MissionDetailModel.ResultBean.ChildScheduleListBean> childScheduleList) {
        view.showChildSchedules(childScheduleList);
    }

    /**
     * Child schedules are shown only from here, so they appear only when the users list is also
     * non-null.
     */
    public void showUsers(MissionDetailModel.ResultBean result, List<MissionDetailModel.ResultBean.UsersListBean> usersList) {
        view.showUsers(usersList);
        List<MissionDetailModel.ResultBean.ChildScheduleListBean> childScheduleList = result.getChildScheduleList();
        if (childScheduleList != null) {
            showChildSchedules(childScheduleList);
        }
    }

    /**
     * Releases nothing; the view field stays set.
     */
    @Override
    public void detach() {
    }
}

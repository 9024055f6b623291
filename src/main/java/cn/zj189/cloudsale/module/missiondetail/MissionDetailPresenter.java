/*
 * Presenter contract for mission detail; it adds publish, complete, send-comment and
 * delete-comment actions to BasePresenter.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface MissionDetailPresenter extends BasePresenter {
    void completeMission();

    void publishMission();

    void deleteComment2(String scheduleDetailId);

    void sendComment();
}

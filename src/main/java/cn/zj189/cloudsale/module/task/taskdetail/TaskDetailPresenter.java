/*
 * Declares the accept-mission action of the task detail presenter on top of the base presenter
 * contract.
 */
package cn.zj189.cloudsale.module.task.taskdetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskDetailPresenter extends BasePresenter {
    /**
     * 领取任务
     */
    void acceptMission();

}

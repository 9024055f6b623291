/*
 * Presenter contract for one batch's task list, which adds a status filter request.
 */
package cn.zj189.cloudsale.module.task.taskminedata;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskMineDataPresenter extends BasePresenter {
    void filterByStatus(int statusId);
}

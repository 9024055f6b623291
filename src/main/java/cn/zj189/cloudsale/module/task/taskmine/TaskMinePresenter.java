/*
 * Presenter contract for the batch list, which adds a status filter request.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskMinePresenter extends BasePresenter {
    void filterByStatus(int statusId);
}

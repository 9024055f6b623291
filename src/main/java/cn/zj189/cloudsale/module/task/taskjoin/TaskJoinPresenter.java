/*
 * Adds a reload of the joined list filtered by a status code to the base presenter contract.
 */
package cn.zj189.cloudsale.module.task.taskjoin;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskJoinPresenter extends BasePresenter {
    void loadByStatus(int status);
}

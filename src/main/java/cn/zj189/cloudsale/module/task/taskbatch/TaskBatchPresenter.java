/*
 * Presenter contract for the batch list, adding a reload filtered by catalog id.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskBatchPresenter extends BasePresenter {
    void loadBatches(int catalogId);
}

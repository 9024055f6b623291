/*
 * Presenter contract that adds a search by batch name and sort order.
 */
package cn.zj189.cloudsale.module.task.taskdata;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskDataPresenter extends BasePresenter{
    void loadList(String batchName,String sortOrder);
}

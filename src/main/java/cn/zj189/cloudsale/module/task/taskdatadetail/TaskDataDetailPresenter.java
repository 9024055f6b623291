/*
 * Reloads the report and list, or those plus the filter list.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface TaskDataDetailPresenter extends BasePresenter {

    void loadData();

    void loadAllData();
}

/*
 * Actions the detail fragment asks of its presenter; loadDetail and detach are inherited.
 */
package cn.zj189.cloudsale.module.task.taskaccuratedetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface AccurateDetailPresenter extends BasePresenter
{
    void submit();

    void removeMission(int position);
}

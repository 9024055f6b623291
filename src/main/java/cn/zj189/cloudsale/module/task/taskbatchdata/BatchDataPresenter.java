/*
 * Presenter contract for the batch data screen; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.task.taskbatchdata;

import cn.zj189.cloudsale.base.BasePresenter;

public interface BatchDataPresenter extends BasePresenter{
}

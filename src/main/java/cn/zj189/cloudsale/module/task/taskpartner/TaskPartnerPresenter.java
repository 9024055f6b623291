/*
 * Presenter contract for partner selection, adding distribution to the chosen partner ids.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import cn.zj189.cloudsale.base.BasePresenter;

import java.util.List;

public interface TaskPartnerPresenter extends BasePresenter{
    void distribute2(List<String> partners);
}

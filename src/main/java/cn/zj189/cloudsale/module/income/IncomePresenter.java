/*
 * Presenter contract for the income page, adding a bind-status refresh.
 */
package cn.zj189.cloudsale.module.income;

import cn.zj189.cloudsale.base.BasePresenter;

public interface IncomePresenter extends BasePresenter {

    void loadBindStatus();
}

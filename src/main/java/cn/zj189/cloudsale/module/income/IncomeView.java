/*
 * View contract for the income page: one switch per tip, where true hides it.
 */
package cn.zj189.cloudsale.module.income;

import cn.zj189.cloudsale.base.BaseView;

public interface IncomeView extends BaseView<IncomePresenter> {

    void setBankcardTipHidden(boolean hidden);

    void setAlipayTipHidden(boolean hidden);
}

/*
 * Contract for the group-buy presenter that adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.groupbuy;

import cn.zj189.cloudsale.base.BasePresenter;

public interface GroupBuyPresenter extends BasePresenter{
}

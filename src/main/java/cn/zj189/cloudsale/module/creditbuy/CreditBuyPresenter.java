/*
 * Presenter contract for the credit-buy screen; it adds nothing to BasePresenter.
 */
package cn.zj189.cloudsale.module.creditbuy;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CreditBuyPresenter extends BasePresenter{
}

/*
 * View contract for the credit-buy screen, typed to take a CreditBuyPresenter.
 */
package cn.zj189.cloudsale.module.creditbuy;

import cn.zj189.cloudsale.base.BaseView;

public interface CreditBuyView extends BaseView<CreditBuyPresenter>{
}

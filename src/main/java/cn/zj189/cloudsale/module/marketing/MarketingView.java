package cn.zj189.cloudsale.module.marketing;

import cn.zj189.cloudsale.base.BaseView;

/**
 * View contract for the marketing screen, bound to a MarketingPresenter.
 */
public interface MarketingView extends BaseView<MarketingPresenter> {
}

package cn.zj189.cloudsale.module.marketing;

import cn.zj189.cloudsale.base.BasePresenter;

/**
 * Presenter contract for the marketing screen; declares nothing beyond BasePresenter.
 */
public interface MarketingPresenter extends BasePresenter {
}

/*
 * Contract for the template list presenter, adding nothing to the base presenter.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.base.BasePresenter;

public interface LiveGuidePresenter extends BasePresenter {
}

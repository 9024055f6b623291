/*
 * Presenter contract for the detail screen, adding nothing to the base presenter.
 */
package cn.zj189.cloudsale.module.business.businessdetail;

import cn.zj189.cloudsale.base.BasePresenter;

public interface BusinessDetailPresenter extends BasePresenter {
}

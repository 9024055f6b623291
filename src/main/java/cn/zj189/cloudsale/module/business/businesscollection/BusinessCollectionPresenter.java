/*
 * Presenter contract for the list screen, adding nothing to the base presenter.
 */
package cn.zj189.cloudsale.module.business.businesscollection;

import cn.zj189.cloudsale.base.BasePresenter;

public interface BusinessCollectionPresenter extends BasePresenter {
}

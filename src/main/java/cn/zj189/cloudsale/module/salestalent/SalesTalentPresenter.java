/*
 * Presenter contract for the ranking page; it adds no methods to BasePresenter.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.base.BasePresenter;

public interface SalesTalentPresenter extends BasePresenter {
}

/*
 * Presenter contract for the product-order screen, with a save action.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import cn.zj189.cloudsale.base.BasePresenter;

public interface CounterProductDragPresenter extends BasePresenter {
  void save();
}

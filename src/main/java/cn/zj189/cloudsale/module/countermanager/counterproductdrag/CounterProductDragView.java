/*
 * What the product-order presenter and its subscriber need from the screen: loading state, ids and
 * success.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import java.util.List;

import cn.zj189.cloudsale.base.BaseView;

public interface CounterProductDragView
    extends BaseView<CounterProductDragPresenter> {
  void hideLoading();

  void showLoading();

  List<String> getItemIds();

  String getFavId();

  void onSaveSuccess();
}

/*
 * Callback handed to UIHelper.dragSort by the product-order fragment, keeping a reference to that
 * fragment.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import cn.zj189.cloudsale.util.MyFunction;

class DragSortCallback implements MyFunction {

  final CounterProductDragFragment fragment;

  DragSortCallback(CounterProductDragFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void callback() {

  }
}

/*
 * Sends a counter's new product order to the server. The constructor binds itself to the view, and
 * save builds a reset request from the view's favId and ordered item ids.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import cn.zj189.cloudsale.api.counter.Counter;
import cn.zj189.cloudsale.api.counter.CounterParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class CounterProductDragPresenterImpl
    implements CounterProductDragPresenter {
  CounterProductDragView view;

  public CounterProductDragPresenterImpl(CounterProductDragView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override
  public void detach() {

  }

  @Override
  public void save() {
    // Passes true for showLoading and false for showErrorTip; ResetSubscriber shows its own toast
    // in _onError.
    RxManager.getInstance().subscribe(view,
        NetManager.create(Counter.class).reset(new CounterParams.Reset(view.getFavId(), view.getItemIds())),
        new ResetSubscriber(this, true, false));
  }
}

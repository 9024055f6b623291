/*
 * Subscriber for order actions that return Response<String>; it routes loading state to the
 * presenter's view and reloads the order detail when the status is 0.
 */
package cn.zj189.cloudsale.module.orderdetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ResponseSubscriber extends RxSubscriber<Response<String>> {

  final OrderDetailPresenter presenter;

  ResponseSubscriber(OrderDetailPresenter presenter, boolean showLoading, boolean showError) {
    super(showLoading, showError);
    this.presenter = presenter;
  }

  @Override
  protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override
  protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override
  protected void _onNext(Response<String> stringResponse) {
    //如果状态status为0，刷新页面
    if (stringResponse.getStatus() == 0) {
      presenter.loadOrderDetail();
    }
  }

  @Override
  protected void _onError() {

  }
}

/*
 * Receives the result of the order reset request and passes each event to the presenter's view. A
 * response counts as success, and an error shows a failure toast. Showing and hiding the loading
 * state is left to the view.
 */
package cn.zj189.cloudsale.module.countermanager.counterproductdrag;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class ResetSubscriber extends RxSubscriber<Response<String>> {
  final CounterProductDragPresenterImpl presenter;

  ResetSubscriber(CounterProductDragPresenterImpl presenter, boolean showLoading, boolean showErrorTip) {
    super(showLoading, showErrorTip);
    this.presenter = presenter;
  }

  @Override
  protected void _onError() {
    UIHelper.showToast("保存失败，请稍后重试");
  }

  @Override
  protected void _onNext(Response<String> response) {
    presenter.view.onSaveSuccess();
  }


  @Override
  protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override
  protected void showLoading() {
    presenter.view.showLoading();
  }
}

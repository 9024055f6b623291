/*
 * Receives the reply to saving one display setting and shows and hides the view's loading dialog
 * around the request. The switch was already flipped by its listener before the request was sent.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class SettingSaveSubscriber extends RxSubscriber<Response<String>> {
  final PersonalCardInfoPresenterImpl presenter;

  SettingSaveSubscriber(PersonalCardInfoPresenterImpl presenter, boolean showDialog, boolean showToast) {
    super(showDialog, showToast);
    this.presenter = presenter;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onNext(Response<String> s) {
    if (s.getStatus() == 0) {

    }
  }

  @Override protected void _onError() {

  }
}

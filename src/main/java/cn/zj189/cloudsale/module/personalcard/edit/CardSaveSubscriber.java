/*
 * Handles the reply to a card save request. Loading state goes to the presenter's view, a status
 * of 0 reports success to the view, and a failure shows the base class message as a toast.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CardSaveSubscriber extends RxSubscriber<Response<String>>{
  final PersonalCardEditPresenterImpl presenter;

  CardSaveSubscriber(PersonalCardEditPresenterImpl presenter, boolean showDialog, boolean showToast) {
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
    // Any non-zero status falls through without notifying the view.
    if(s.getStatus() == 0){
      presenter.view.onSaveSuccess();
    }
  }

  @Override protected void _onError() {
    UIHelper.showToast(message);
  }
}

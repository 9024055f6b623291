/*
 * Receives the card detail fetched by loadDetail and hands its result part to the view for
 * display. Loading goes to the view and failures to a toast.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class EditDetailSubscriber extends RxSubscriber<SalesBizCardDetailModel> {
  final PersonalCardEditPresenterImpl presenter;

  EditDetailSubscriber(PersonalCardEditPresenterImpl presenter, boolean showDialog, boolean showToast) {
    super(showDialog, showToast);
    this.presenter = presenter;
  }

  @Override protected void _onError() {

    UIHelper.showToast(message);
  }

  @Override protected void _onNext(SalesBizCardDetailModel result) {
    // Only the inner result is passed on, not the whole response model.
    presenter.view.showCardDetail(result.getResult());
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }
}

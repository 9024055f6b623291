/*
 * Applies the display settings from a fetched card detail to the five switches of the info view,
 * with loading shown around the request.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.model.SalesBizCardDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class ViewSettingsSubscriber extends RxSubscriber<SalesBizCardDetailModel> {
  final PersonalCardInfoPresenterImpl presenter;

  ViewSettingsSubscriber(PersonalCardInfoPresenterImpl presenter, boolean showDialog, boolean showToast) {
    super(showDialog, showToast);
    this.presenter = presenter;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onNext(SalesBizCardDetailModel result) {
    List<SalesBizCardDetailModel.ResultBean.ViewSettingsBean> list =
        result.getResult().getViewSettings();
    // A null or empty list leaves every switch as it was.
    if (list!=null&&list.size()>0){
      for (SalesBizCardDetailModel.ResultBean.ViewSettingsBean setting : list) {
        // Example: an entry with key email and display false turns the email switch off.
        boolean display = setting.isDisplay();
        // The keys match the ones the switch listeners send, so a saved flag comes back to the
        // same switch; unknown keys are skipped.
        switch (setting.getItemKey()) {
          case "salesPhone":
            presenter.view.salesPhoneSwitch().setOpened(display);
            break;
          case "position":
            presenter.view.positionSwitch().setOpened(display);
            break;
          case "email":
            presenter.view.emailSwitch().setOpened(display);
            break;
          case "workTime":
            presenter.view.workTimeSwitch().setOpened(display);
            break;
          case "tags":
            presenter.view.tagsSwitch().setOpened(display);
            break;
        }
      }
    }
  }

  @Override protected void _onError() {
  }
}

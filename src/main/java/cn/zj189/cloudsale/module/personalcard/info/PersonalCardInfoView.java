/*
 * Gives the presenter the five setting switches, one per card item, and control of the loading
 * indicator.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.view.SwitchView;

public interface PersonalCardInfoView extends BaseView<PersonalCardInfoPresenter> {
  SwitchView emailSwitch();

  SwitchView positionSwitch();

  SwitchView salesPhoneSwitch();

  SwitchView tagsSwitch();

  SwitchView workTimeSwitch();

  void showLoading();

  void hideLoading();
}

/*
 * Flips the work time switch on click, then, when a presenter is attached, saves the new state
 * under the key workTime, which the settings loader maps back to this switch.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.view.SwitchView;

class WorkTimeSwitchListener implements SwitchView.OnSwitchClickListener {
  final PersonalCardInfoFragment fragment;
  WorkTimeSwitchListener(PersonalCardInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSwitchToggled(SwitchView theSwitch) {
    theSwitch.setOpened(!theSwitch.isOpened());
    if (fragment.presenter != null) {
      fragment.presenter.saveSetting("workTime", theSwitch.isOpened());
    }
  }
}

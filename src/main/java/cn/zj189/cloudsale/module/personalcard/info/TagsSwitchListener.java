/*
 * Toggles the tags switch on click and, if a presenter is attached, saves the resulting state
 * under the key tags.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.view.SwitchView;

class TagsSwitchListener implements SwitchView.OnSwitchClickListener {
  final PersonalCardInfoFragment fragment;
  TagsSwitchListener(PersonalCardInfoFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onSwitchToggled(SwitchView theSwitch) {
    theSwitch.setOpened(!theSwitch.isOpened());
    if (fragment.presenter != null) {
      fragment.presenter.saveSetting("tags", theSwitch.isOpened());
    }
  }
}

/*
 * Actions of the card info screen: loading settings and saving one item's display flag.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PersonalCardInfoPresenter extends BasePresenter {
  void saveSetting(String itemKey, boolean display);

  void loadDetail();
}

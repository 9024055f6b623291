/*
 * Defines the calls the partner list presenter and subscriber make on the screen.
 */
package cn.zj189.cloudsale.module.partner;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PartnerModel;

import java.util.List;

/**
 * <p>
 * 兼职销售员列表
 */
public interface PartnerListView extends BaseView<PartnerPresenter> {

  void showLoading();

  void hideLoading();

  void showPartners(List<PartnerModel.ResultBean> partners);

  void showMessage(String message);

  /**
   * Lets the presenter reach the host activity for the invite action.
   */
  BaseFragment getFragment();
}

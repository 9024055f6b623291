/*
 * Operations that the tag presenter and its subscribers call on the screen: list display, the add
 * dialog, an error prompt and the loading indicator.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TargetModel;

import java.util.List;

public interface CustomerTargetView extends BaseView<CustomerTargetPresenter> {

    void showTargets(List<TargetModel.ResultBean> targets);

    void showAddTargetDialog();

    void showError(String errorMsg);

    void hideLoading();

    void showLoading();
}

/*
 * Screen operations the presenter and subscribers call: show methods fill single labels, and the
 * rest handle loading, errors, the tag dialog and leaving the screen.
 */
package cn.zj189.cloudsale.module.customermodify;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.TargetModel;

import java.util.List;

public interface CustomerModifyView extends BaseView<CustomerModifyPresenter> {

    void showAddress(String address);

    void showContactPhone(String phone);

    void showName(String name);

    void showEmail(String email);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void returnToCustomerList();

    void showTagDialog(List<TargetModel.ResultBean> tags);

    void showLevel(String level);

    void showBuyRating(String buyRating);

    void showRemark(String remark);

    void showCustomerCode(String customerCode);

    /**
     * A null or empty id marks a new customer, so phone editing is allowed only then.
     */
    String getCustomerId();

    void onCustomerSaved();
}

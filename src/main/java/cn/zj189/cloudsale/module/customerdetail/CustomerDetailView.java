/*
 * Calls the customer detail presenter and subscribers make on the fragment: loading and error
 * dialogs, customer and work log display, navigation to editing, and the customer id for requests.
 */
package cn.zj189.cloudsale.module.customerdetail;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CustomerDetailModel;

import java.util.List;

public interface CustomerDetailView extends BaseView<CustomerDetailPresenter> {
    void hideLoading();

    void showLoading();

    void navigateToModify(CustomerDetailModel.CustomerBean customer);

    void showCustomer(CustomerDetailModel.CustomerBean customer);

    void showWorkLogs(List<CustomerDetailModel.WorkLogListBean> workLogList);

    void showError(String message);

    String getCustomerId();
}

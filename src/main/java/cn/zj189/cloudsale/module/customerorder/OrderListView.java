/*
 * View contract the order list fragment implements: `getCustomerPhone` supplies the request key
 * and `showOrders` receives the result list.
 */
package cn.zj189.cloudsale.module.customerorder;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.CustomerOrderModel;

import java.util.List;

public interface OrderListView extends BaseView<OrderListPresenter> {

    String getCustomerPhone();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showOrders(List<CustomerOrderModel.ResultBean> orders);
}

/*
 * Operations the order presenter uses on the list screen: deliver a fresh list or an extra page,
 * read the type, status and keyword filters, and drive the loading flag and indicator.
 */
package cn.zj189.cloudsale.module.ordermanage;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.OrderModel;

import java.util.List;

public interface OrderManageView extends BaseView<OrderManagePresenter> {

    void appendOrders(List<OrderModel.PageBean.ResultBean> orders);

    void showOrders(List<OrderModel.PageBean.ResultBean> orders);

    Integer getOrderType();

    void setLoading(boolean loading);

    String getKeyword();

    int getOrderStatus();

    void showLoading();

    void hideLoading();

}

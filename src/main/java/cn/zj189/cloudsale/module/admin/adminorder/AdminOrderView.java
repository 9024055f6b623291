/*
 * What the presenter needs from the order screen: list updates, loading indicators and the current
 * filters.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AdminOrderModel;

import java.util.List;

public interface AdminOrderView extends BaseView<AdminOrderPresenter> {

  void setOrders(List<AdminOrderModel.PageBean.ResultBean> orders);

  void appendOrders(List<AdminOrderModel.PageBean.ResultBean> orders);

  void setLoading(boolean isLoading);

  /**
   * null means all types.
   */
  Integer getType();

  void hideLoading();

  /**
   * -1 means all statuses.
   */
  int getStatus();

  void showLoading();
}

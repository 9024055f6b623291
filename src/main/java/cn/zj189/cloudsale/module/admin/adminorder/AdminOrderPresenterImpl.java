/*
 * Loads admin orders page by page and pushes them to the view. start resets paging and requests
 * the first page with cursor -1. The subscriber then stores hasMore and nextCursor here, and
 * loadMore reuses nextCursor while hasMore is true. Filters are read from the view on each
 * request, while the company id is kept here.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.AdminOrderModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

public class AdminOrderPresenterImpl implements AdminOrderPresenter {

  /**
   * -1 asks for the first page; after that it holds the creation time of the last order received.
   */
  long nextCursor = -1;
  AdminOrderView view;
  boolean hasMore = true;
  private String companyId;

  public AdminOrderPresenterImpl(AdminOrderView view) {
    this.view = view;
    view.setPresenter(this);
  }

  @Override public void start() {
    nextCursor = -1;
    hasMore = true;
    loadOrders(nextCursor);
  }

  public void loadOrders(long cursor) {
    Integer type = view.getType();
    int status = view.getStatus();
    RxManager.getInstance().subscribe(view,
        NetManager.create(Order.class).adminOrderList(
            OrderParams.Companion.createAdminList(status, type, cursor, companyId)),
        new AdminOrderListSubscriber(this, true, false, cursor));
  }

  @Override public void loadMore() {
    if (hasMore) {
      view.setLoading(true);
      loadOrders(nextCursor);
    }
  }

  public void refreshOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
    if (orders != null) {
      // face-to-face payment orders are not listed
      for (int orderIndex = orders.size() - 1; orderIndex >= 0; orderIndex--) {
        if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(orderIndex).getType()) {
          // Walking from the end means a removal does not shift the indices still to be visited.
          orders.remove(orderIndex);
        }
      }
      view.setOrders(orders);
    }
    view.setLoading(false);
  }

  public void appendOrders(List<AdminOrderModel.PageBean.ResultBean> orders) {
    // An empty page, checked before filtering, only shows a toast; setLoading(false) still runs
    // below.
    if (orders == null || orders.isEmpty()) {
      UIHelper.showToast("已经没有更多数据");
    } else {
      // face-to-face payment orders are not listed
      for (int orderIndex = orders.size() - 1; orderIndex >= 0; orderIndex--) {
        if (OrderParams.OrderType.FACE_PAY.getType() == orders.get(orderIndex).getType()) {
          orders.remove(orderIndex);
        }
      }
      view.appendOrders(orders);
    }
    view.setLoading(false);
  }

  @Override public void destroy() {

  }

  /**
   * Changing the company restarts the list from the first page.
   */
  @Override public void setCompanyId(String companyId) {
    this.companyId = companyId;
    start();
  }
}

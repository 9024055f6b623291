/*
 * Receives one page of admin orders and records in the presenter whether more pages exist and
 * where the next one starts. It then hands the page to the presenter as either a fresh list or an
 * appended page.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import cn.zj189.cloudsale.model.AdminOrderModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class AdminOrderListSubscriber extends RxSubscriber<AdminOrderModel> {
  /**
   * A negative cursor marks the first page; the presenter's start passes -1.
   */
  final long cursor;
  private final AdminOrderPresenterImpl presenter;

  AdminOrderListSubscriber(AdminOrderPresenterImpl target, boolean isLoading,
      boolean isCancelable, long cursor) {
    super(isLoading, isCancelable);
    presenter = target;
    this.cursor = cursor;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  /**
   * Errors also clear the paging flag, so scrolling can request the page again.
   */
  @Override protected void _onError() {
    presenter.view.hideLoading();
    presenter.view.setLoading(false);
  }

  @Override protected void _onNext(AdminOrderModel model) {
    if (model != null) {
      List<AdminOrderModel.PageBean.ResultBean> result = model.getResult();
      if (result.size() > 0) {
        // the last order's creation time is the cursor of the next page
        AdminOrderModel.PageBean.ResultBean resultBean = result.get(result.size() - 1);
        presenter.hasMore = true;
        // The cursor is taken before the presenter drops face-to-face orders, so paging follows
        // the server's unfiltered list.
        presenter.nextCursor = resultBean.getCreateAt();
      } else {
        presenter.hasMore = false;
      }
      if (cursor < 0) {
        presenter.refreshOrders(result);
      } else {
        presenter.appendOrders(result);
      }
    }
  }
}

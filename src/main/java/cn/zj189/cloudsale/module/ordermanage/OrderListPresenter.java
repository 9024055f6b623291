/*
 * Drives the order list screen: it reads the status, type and keyword filters from the view,
 * requests a page of orders, and hands the results back to the view with face-pay orders removed.
 * refresh restarts from page 1, while loadMore asks for the page after currentPage. onPageLoaded
 * appends a page and advances currentPage only when that page has rows.
 */
package cn.zj189.cloudsale.module.ordermanage;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.OrderModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

/**
 * 订单列表presenter
 */
public class OrderListPresenter implements OrderManagePresenter {
    OrderManageView view;
    /**
     * Last page number counted as loaded; refresh resets it to 1 and onPageLoaded advances it by
     * one for each non-empty page.
     */
    private int currentPage;

    public OrderListPresenter(OrderManageView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Replaces the view's list with the given orders after dropping every order whose type equals
     * the face-pay type.
     */
    public void showOrderList(OrderModel mOrderModel) {
        if (mOrderModel != null) {
            List<OrderModel.PageBean.ResultBean> result = mOrderModel.getPage()
                    .getResult();
            if (result != null) {
                // Walking backwards lets remove(i) shift only entries already checked, so no order
                // is skipped.
                for (int i = result.size() - 1; i >= 0; i--) {
                    if (OrderParams.OrderType.FACE_PAY
                            .getType() == (result.get(i)
                            .getType())) {
                        result.remove(i);
                    }
                }
                view.showOrders(result);
            }
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void loadMore() {
        view.setLoading(true);
        // With currentPage 3, this requests page 4; currentPage is not moved here, so a failed
        // request leaves it unchanged.
        int nextPage = currentPage + 1;
        loadPage(nextPage);
    }

    @Override
    public void refresh() {
        currentPage = 1;
        loadPage(currentPage);
    }

    /**
     * Filters are read from the view at call time, so a load uses whatever the view shows now; the
     * page number is also handed to the subscriber.
     */
    public void loadPage(int nextPage) {
        Integer mStatus = view.getOrderStatus();
        int mType = view.getOrderType();
        String sn = view.getKeyword();
        RxManager.getInstance().subscribe(view,
                NetManager.create(Order.class)
                        .orderList(OrderParams.Companion.createList(sn, mType, mStatus, nextPage)),
                new OrderSubscriber(this, true, false, nextPage));
    }

    /**
     * Appends a loaded page to the view after the same face-pay filtering as showOrderList.
     */
    public void onPageLoaded(OrderModel mOrderModel) {
        if (mOrderModel != null) {
            List<OrderModel.PageBean.ResultBean> result = mOrderModel.getPage()
                    .getResult();
            if (result != null && result.size() > 0) {
                for (int i = result.size() - 1; i >= 0; i--) {
                    if (OrderParams.OrderType.FACE_PAY
                            .getType() == (result.get(i)
                            .getType())) {
                        result.remove(i);
                    }
                }
                view.appendOrders(result);
                // Counted before filtering's effect matters: a page whose rows were all face-pay
                // still advances currentPage, though it appends nothing.
                currentPage++;
            } else {
                UIHelper.showToast("已经没有更多数据");
            }
        }
        // Runs for a null model too, so the loading state is always cleared.
        view.setLoading(false);
    }
}

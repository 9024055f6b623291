/*
 * Maps the selected tab's position to an order status filter, stores it on the activity and the
 * fragment, and reloads the list.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.support.design.widget.TabLayout;

import cn.zj189.cloudsale.module.orderdetail.OrderStatus;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    final OrderManageActivity activity;

    TabSelectedListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Positions follow OrderManagerTab's order: 0 all, 1 wait pay, 2 wait send, 3 sent, 4
        // refunded, 5 finished, 6 closed. Any other position means ALL.
        int pos = tab.getPosition();
        if (pos == 0) {
            activity.orderStatus = OrderStatus.ALL.getStatus();
        } else if (pos == 1) {
            activity.orderStatus = OrderStatus.WAIT_PAY.getStatus();
        } else if (pos == 2) {
            activity.orderStatus = OrderStatus.WAIT_SEND.getStatus();
        } else if (pos == 3) {
            activity.orderStatus = OrderStatus.SENDED.getStatus();
        } else if (pos == 4) {
            activity.orderStatus = OrderStatus.REFUNDED.getStatus();
        } else if (pos == 5) {
            activity.orderStatus = OrderStatus.FINISHED.getStatus();
        } else if (pos == 6) {
            activity.orderStatus = OrderStatus.CLOSED.getStatus();
        } else {
            activity.orderStatus = OrderStatus.ALL.getStatus();
        }

        activity.fragment.setOrderStatus(activity.orderStatus);
        activity.fragment.onRefresh();
    }

    /**
     * Unselect and reselect do nothing, so tapping the current tab again does not reload.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}

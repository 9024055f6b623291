/*
 * Applies a choice from the order-type dialog. It shows the chosen text on the filter view, maps
 * the list position to an order type, stores that type on the activity and the fragment, and
 * reloads the list.
 */
package cn.zj189.cloudsale.module.ordermanage;

import android.view.View;

import cn.zj189.cloudsale.api.order.OrderParams;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderTypeDialogListener implements MaterialDialog.ListCallback {

    final OrderManageActivity activity;

    OrderTypeDialogListener(OrderManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        activity.filterTypeView.setText(text);
        // Positions follow the dialog's item array: 0 all, 1 normal, 2 group buy, 3 event, 4
        // seckill, 5 all promotions, 6 HUA_BEI. Any other position falls back to ALL.
        switch (position) {
            case 0:
                activity.orderType = OrderParams.OrderType.ALL.getType();
                break;
            case 1:
                activity.orderType = OrderParams.OrderType.NORMAL.getType();
                break;
            case 2:
                activity.orderType = OrderParams.OrderType.GROUP_BUY.getType();
                break;
            case 3:
                activity.orderType = OrderParams.OrderType.EVENT.getType();
                break;
            case 4:
                activity.orderType = OrderParams.OrderType.SECKILL.getType();
                break;
            case 5:
                activity.orderType = OrderParams.OrderType.ALL_PROMOTION.getType();
                break;
            case 6:
                activity.orderType = OrderParams.OrderType.HUA_BEI.getType();
                break;
            default:
                activity.orderType = OrderParams.OrderType.ALL.getType();
                break;
        }

        // The fragment gets the new type before the refresh so the presenter reads it.
        activity.fragment.setOrderType(activity.orderType);
        activity.fragment.onRefresh();
    }
}

/*
 * Applies a chosen order status filter: it shows the chosen label, stores the status in the
 * fragment, highlights the status tab over the all tab and reloads from the first page.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderStatusSelectListener implements MaterialDialog.ListCallback {

  private final AdminOrderFragment orderFragment;

  OrderStatusSelectListener(AdminOrderFragment fragment) {
    orderFragment = fragment;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    orderFragment.statusText.setText(text);
    // maps the list position to the order status; -1 means all statuses
    int status = 0;
    // Position 1 keeps the initial 0. The mapping is not in order, for example position 4 gives 6
    // and position 5 gives 3, so it must match the item order of the admin_order_status array.
    switch (position) {
      case 0:
        status = -1;
        break;
      case 2:
        status = 1;
        break;
      case 3:
        status = 2;
        break;
      case 4:
        status = 6;
        break;
      case 5:
        status = 3;
        break;
      case 6:
        status = 4;
        break;
      case 7:
        status = 7;
        break;
      case 8:
        status = 8;
        break;
      case 9:
        status = 9;
        break;
      case 10:
        status = 10;
        break;
    }
    orderFragment.setStatus(status);
    orderFragment.statusText.setTextColor(UIHelper.getColor(R.color.md_amber_500));
    orderFragment.allTab.setTextColor(UIHelper.getColor(R.color.colorPrimary));
    orderFragment.onRefresh();
  }
}

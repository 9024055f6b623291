/*
 * Applies a chosen order type filter, leaves the status filter untouched, and reloads the list
 * from the first page.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class OrderTypeSelectListener implements MaterialDialog.ListCallback {

  private final AdminOrderFragment orderFragment;

  OrderTypeSelectListener(AdminOrderFragment fragment) {
    orderFragment = fragment;
  }

  @Override public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
    orderFragment.typeText.setText(text);
    // the first item means all types
    Integer type = null;
    // Positions 1 to 6 map to types 0 to 5, one less than the position; position 0, and any
    // position past 6, keep null.
    switch (position) {
      case 1:
        type = 0;
        break;
      case 2:
        type = 1;
        break;
      case 3:
        type = 2;
        break;
      case 4:
        type = 3;
        break;
      case 5:
        type = 4;
        break;
      case 6:
        type = 5;
        break;
    }
    orderFragment.setType(type);
    // The type tab is highlighted and the all tab dimmed, matching the selection state.
    orderFragment.typeText.setTextColor(UIHelper.getColor(R.color.md_amber_500));
    orderFragment.allTab.setTextColor(UIHelper.getColor(R.color.colorPrimary));
    orderFragment.onRefresh();
  }
}

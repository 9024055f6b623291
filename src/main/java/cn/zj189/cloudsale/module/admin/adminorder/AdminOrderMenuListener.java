/*
 * Forwards toolbar menu clicks to the activity, which opens the company picker.
 */
package cn.zj189.cloudsale.module.admin.adminorder;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class AdminOrderMenuListener implements CommonToolBar.MenuClickListener {

  private final AdminOrderActivity activity;

  AdminOrderMenuListener(AdminOrderActivity orderActivity) {
    activity = orderActivity;
  }

  @Override public void onMenuClick(View menuItem) {
    activity.openCompanyPicker();
  }
}

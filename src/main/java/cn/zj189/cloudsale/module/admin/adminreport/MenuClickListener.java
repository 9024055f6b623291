/*
 * Forwards the toolbar's first menu tap to the activity, which opens the date range dialog.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.MenuClickListener {
  final AdminReportActivity activity;

  MenuClickListener(AdminReportActivity activity) {
    this.activity = activity;
  }

  @Override public void onMenuClick(View v) {
    activity.showDatePickerDialog();
  }
}

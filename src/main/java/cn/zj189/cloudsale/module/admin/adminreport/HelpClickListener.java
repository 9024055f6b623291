/*
 * Forwards the toolbar's second menu tap to the activity, which shows the help dialog.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class HelpClickListener implements CommonToolBar.Menu2ClickListener {
  final AdminReportActivity activity;

  HelpClickListener(AdminReportActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick2(View v) {
    activity.showDescriptionDialog();
  }
}

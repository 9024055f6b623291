/*
 * Closes the info screen from the toolbar's back button, returning RESULT_OK with the intent the
 * activity was started with, just as the hardware back key does.
 */
package cn.zj189.cloudsale.module.personalcard.info;

import android.app.Activity;
import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class BackClickListener implements CommonToolBar.NavigationClickListener {
  final PersonalCardInfoActivity activity;

  BackClickListener(PersonalCardInfoActivity activity) {
    this.activity = activity;
  }

  @Override public void onNavigationClick(View view) {
    activity.setResult(Activity.RESULT_OK, activity.getIntent());
    activity.finish();
  }
}

/*
 * Toolbar back-arrow handler for the confirm-payment screen: a navigation click only asks the
 * activity to show its exit dialog.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class BackClickListener implements CommonToolBar.NavigationClickListener {
    final ConfirmPaymentActivity activity;

    BackClickListener(ConfirmPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View v) {
        activity.showExitDialog();
    }
}

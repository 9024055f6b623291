/*
 * Toolbar menu handler on the signature screen: a click wipes the drawn signature, and it does
 * nothing while the signature view is null.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class MenuClickListener implements CommonToolBar.MenuClickListener {
    final AutoGraphActivity activity;

    MenuClickListener(AutoGraphActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View v) {
        if (activity.autographView != null) {
            activity.autographView.clearSignature();
        }
    }
}

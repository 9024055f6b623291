/*
 * Sends the toolbar back button of NetworkRegisterActivity2 to its confirmExit method, so the
 * activity decides how the screen is left.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarBackListener implements CommonToolBar.NavigationClickListener {
    final NetworkRegisterActivity2 activity;
    ToolBarBackListener(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View v) {
        activity.confirmExit();
    }
}

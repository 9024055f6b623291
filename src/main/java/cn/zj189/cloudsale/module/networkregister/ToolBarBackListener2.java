/*
 * Forwards toolbar back presses on NetworkRegisterActivity2 to confirmExit, leaving the exit
 * handling to the activity.
 */
package cn.zj189.cloudsale.module.networkregister;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolBarBackListener2 implements CommonToolBar.NavigationClickListener {
    final NetworkRegisterActivity2 activity;
    ToolBarBackListener2(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View v) {
        activity.confirmExit();
    }
}

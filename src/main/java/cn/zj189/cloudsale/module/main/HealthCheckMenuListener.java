/*
 * Toolbar menu listener that, on every click, starts a health-code check through HealthCodeUtils,
 * passing it a new HealthCodeCallback built around this listener.
 */
package cn.zj189.cloudsale.module.main;

import android.view.View;

import cn.zj189.cloudsale.util.HealthCodeUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

class HealthCheckMenuListener implements CommonToolBar.MenuClickListener {
    final MainActivity mainActivity;

    HealthCheckMenuListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onMenuClick(View v) {
        HealthCodeUtils.check(new HealthCodeCallback(this));
    }
}

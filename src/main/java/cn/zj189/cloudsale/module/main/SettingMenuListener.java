/*
 * Toolbar menu listener that, on every click, hands the main activity and the SettingActivity
 * class to CommonsUtils.to; the activity reference is kept only for that call.
 */
package cn.zj189.cloudsale.module.main;

import android.view.View;

import cn.zj189.cloudsale.module.setting.SettingActivity;
import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.view.CommonToolBar;

class SettingMenuListener implements CommonToolBar.MenuClickListener {
    final MainActivity mainActivity;

    SettingMenuListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onMenuClick(View v) {
        CommonsUtils.to(mainActivity, SettingActivity.class);
    }
}

/*
 * Handles taps on the mission detail toolbar's edit menu, which MissionDetailActivity adds only
 * for the mission's creator; a tap shows a toast.
 */
package cn.zj189.cloudsale.module.missiondetail;

import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.view.CommonToolBar;

class EditMenuClickListener implements CommonToolBar.MenuClickListener {
    final MissionDetailActivity activity;

    EditMenuClickListener(MissionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View view) {
        UIHelper.showToast("编辑");
    }
}

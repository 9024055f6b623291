/*
 * Handles the toolbar's save menu by submitting the activity's fragment form, which checks the
 * form and then uploads it.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ToolbarMenuListener implements CommonToolBar.MenuClickListener {
    final LiveGuideUploadActivity activity;

    ToolbarMenuListener(LiveGuideUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuClick(View menu) {
        activity.fragment.submit();
    }
}

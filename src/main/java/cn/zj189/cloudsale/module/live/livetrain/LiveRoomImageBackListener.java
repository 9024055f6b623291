/*
 * Handles the toolbar back button by finishing the image activity with RESULT_OK, returning the
 * activity's own launching intent as the result data.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.app.Activity;
import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class LiveRoomImageBackListener implements CommonToolBar.NavigationClickListener {
    final LiveRoomImageActivity activity;

    LiveRoomImageBackListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavigationClick(View view) {
        this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
        this.activity.finish();
    }
}

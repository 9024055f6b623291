/*
 * Opens a preview of the tapped image by passing the clicked item's position to the activity.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;

class LiveRoomImageItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveRoomImageActivity activity;

    LiveRoomImageItemClickListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int i) {
        this.activity.previewImage(i);
    }
}

/*
 * Receives the file produced by a photo crop and hands it straight to the activity's image upload.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class LiveRoomCropCallback implements PhotoUtils.CropCallback {
    final LiveRoomImageActivity activity;

    LiveRoomCropCallback(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        this.activity.uploadImage(file);
    }
}

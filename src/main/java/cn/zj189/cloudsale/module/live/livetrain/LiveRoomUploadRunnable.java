/*
 * Runs on the UI thread after an image upload and posts the uploaded image's URL into the live
 * room as content of type "image" with style 1.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.PictureUploadModel;

class LiveRoomUploadRunnable implements Runnable {
    final PictureUploadModel.ResultBean bean;
    final LiveRoomUploadTask outer;

    LiveRoomUploadRunnable(LiveRoomUploadTask liveRoomUploadTask, PictureUploadModel.ResultBean resultBean) {
        this.outer = liveRoomUploadTask;
        this.bean = resultBean;
    }

    @Override
    public void run() {
        this.outer.activity.commitLive(this.bean.getImageUrl(), "image", 1);
    }
}

/*
 * Receives the progress of an image upload for the live-room image activity. The loading hooks
 * forward to the activity, an error shows a network toast, and each result is posted to the UI
 * thread, where LiveRoomUploadRunnable commits it.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

class LiveRoomUploadTask implements ImageUtil.UploadTask {
    final LiveRoomImageActivity activity;

    LiveRoomUploadTask(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    public void onError() {
        UIHelper.showToast("网络异常");
    }

    @Override
    public void onNext(PictureUploadModel.ResultBean resultBean) {
        this.activity.runOnUiThread(new LiveRoomUploadRunnable(this, resultBean));
    }

    @Override
    public void showLoading() {
        this.activity.showLoading();
    }
}

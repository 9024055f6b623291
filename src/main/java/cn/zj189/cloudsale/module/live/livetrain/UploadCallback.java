/*
 * Follows an upload: loading state goes to the presenter's view, and errors show a network toast.
 * A successful upload commits the returned URL as a "voice" message, then copies the recording to
 * path.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

class UploadCallback implements ImageUtil.UploadTask {
    final LiveRecordPresenterImpl parent;
    final String path;

    UploadCallback(LiveRecordPresenterImpl parent, String path) {
        this.parent = parent;
        this.path = path;
    }

    @Override
    public void showLoading() {
        parent.view.showLoading();
    }

    @Override
    public void hideLoading() {
        parent.view.hideLoading();
    }

    @Override
    public void onError() {
        UIHelper.showToast("网络异常");
    }

    @Override
    public void onNext(PictureUploadModel.ResultBean result) {
        parent.commitContent(false, result.getImageUrl(),
                "voice",
                (int) (parent.view.getRecordStartTime() / 1000));

        parent.copyRecordingTo(path);
    }
}

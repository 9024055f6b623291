/*
 * Handles the reply to a picture upload for NetworkRegisterActivity2. Loading hooks go to the
 * activity, and on success the local file path and the image URL from the reply are passed
 * together to setPhotoPath.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    final NetworkRegisterActivity2 activity;
    /**
     * Kept so the local path can be paired with the server URL when the reply arrives.
     */
    final File file;

    PictureUploadSubscriber(NetworkRegisterActivity2 activity, boolean showLoading, boolean showError, File file) {
        super(showLoading, showError);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel pictureUploadModel) {
        activity.setPhotoPath(file.getAbsolutePath(), pictureUploadModel.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        // Any error shows an upload failure toast and leaves the photo path unset.
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }
}

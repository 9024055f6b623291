/*
 * Takes the picture upload reply for one file and stores both the local absolute path and the
 * returned image URL on NetworkRegisterActivity through setPhotoPath. Loading shows and hides
 * through the activity, and an error shows a toast.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class PictureUploadSubscriber2 extends RxSubscriber<PictureUploadModel> {
    final NetworkRegisterActivity activity;
    /**
     * Captured at construction because the reply carries only the image URL.
     */
    final File file;

    PictureUploadSubscriber2(NetworkRegisterActivity activity, boolean showLoading, boolean showErrorMsg, File file) {
        super(showLoading, showErrorMsg);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void hideLoading() {
        activity.hideLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel t) {
        activity.setPhotoPath(file.getAbsolutePath(), t.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");

    }

    @Override
    protected void showLoading() {
        activity.showLoading();
    }
}

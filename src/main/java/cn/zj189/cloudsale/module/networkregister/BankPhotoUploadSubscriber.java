/*
 * Receives the result of a picture upload for NetworkBankActivity and shows and hides that
 * activity's loading dialog around the request. On success it passes two values to setPickedImage:
 * the local file's absolute path and the image URL from the reply. On failure it shows a fixed
 * toast.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class BankPhotoUploadSubscriber extends RxSubscriber<PictureUploadModel> {
    final NetworkBankActivity activity;
    final File file;

    BankPhotoUploadSubscriber(NetworkBankActivity activity, boolean showLoading, boolean isForceShow, File file) {
        super(showLoading, isForceShow);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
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
        activity.setPickedImage(file.getAbsolutePath(), pictureUploadModel.getResult().getImageUrl());
    }
}

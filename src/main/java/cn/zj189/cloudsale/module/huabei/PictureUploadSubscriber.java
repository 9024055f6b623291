/*
 * Finishes an image upload. On success it passes the local file's absolute path and the returned
 * image URL to activity.updateAddress. On failure it shows a fixed toast, and loading state goes
 * to the activity.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {
    final ConfirmOrderActivity activity;
    /**
     * Kept so the local path can be paired with the URL once the response arrives.
     */
    final File file;

    PictureUploadSubscriber(ConfirmOrderActivity activity, boolean showLoading, boolean cancelable, File file) {
        super(showLoading, cancelable);
        this.activity = activity;
        this.file = file;
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，照片上传失败，请稍后重试。");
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
    protected void _onNext(PictureUploadModel model) {
        activity.updateAddress(this.file.getAbsolutePath(), model.getResult().getImageUrl());
    }
}

/*
 * Runs on the UI thread after a photo upload succeeds. It closes the loading dialog and puts the
 * returned URL into the current row.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.model.PictureUploadModel;

class UploadResultRunnable implements Runnable {
    final UploadTaskCallback callback;
    final PictureUploadModel.ResultBean bean;

    UploadResultRunnable(UploadTaskCallback callback, PictureUploadModel.ResultBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    @Override
    public void run() {
        callback.presenter.view.hideLoading();
        callback.presenter.view.showImage(callback.file.getAbsolutePath(), bean.getImageUrl());
    }
}

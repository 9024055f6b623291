/*
 * Receives the upload result for one image file and writes both the local path and the returned
 * image URL into the form row chosen by the fragment's paramIndex, via setParamValue. On failure
 * it shows a fixed apology toast instead of the server message. It also toggles the loading
 * indicator.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    @Override
    protected void _onError() {
        UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel model) {
        presenter.view.setParamValue(imageFile.getAbsolutePath(), model.getResult().getImageUrl());
    }

    final TaskAddPresenter2 presenter;
    /**
     * Kept so the returned URL can be paired with this file's local path.
     */
    final File imageFile;

    PictureUploadSubscriber(TaskAddPresenter2 presenter, boolean isShowDialog, boolean isCancelable, File file) {
        super(isShowDialog, isCancelable);
        this.presenter = presenter;
        this.imageFile = file;
    }
}

/*
 * Handles the upload result for a picked image: the view gets the local file path for preview and
 * the server image URL, which the fragment submits later.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class ImageUploadSubscriber extends RxSubscriber<PictureUploadModel> {
    final LiveCreatePresenterImpl presenter;
    final File file;

    ImageUploadSubscriber(LiveCreatePresenterImpl presenter, boolean showDialog, boolean cancelable, File file) {
        super(showDialog, cancelable);
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    protected void _onNext(PictureUploadModel model) {
        presenter.view.showImage(file.getAbsolutePath(), model.getResult().getImageUrl());
    }

    @Override
    protected void _onError() {
        // Shows a fixed failure toast rather than the inherited message the other subscribers use.
        UIHelper.showToast("上传失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

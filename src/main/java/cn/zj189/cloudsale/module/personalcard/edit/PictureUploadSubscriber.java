/*
 * Receives the upload reply for one image and tells the view both where the local file is and
 * which URL the server returned, forwarding loading state to the view.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {
  final PersonalCardEditPresenterImpl presenter;
  /**
   * Kept so the local path can be reported alongside the remote URL.
   */
  final File file;

  PictureUploadSubscriber(PersonalCardEditPresenterImpl presenter, boolean showDialog,
      boolean showToast, File file) {
    super(showDialog, showToast);
    this.presenter = presenter;
    this.file = file;
  }

  @Override protected void hideLoading() {
    presenter.view.hideLoading();
  }

  @Override protected void showLoading() {
    presenter.view.showLoading();
  }

  @Override protected void _onNext(PictureUploadModel result) {
    presenter.view.onImageUploaded(file.getAbsolutePath(), result.getResult().getImageUrl());
  }

  @Override protected void _onError() {
    // Shows a fixed upload-failure text rather than the base class message.
    UIHelper.showToast("抱歉，证件照片上传失败，请稍后重试。");
  }
}

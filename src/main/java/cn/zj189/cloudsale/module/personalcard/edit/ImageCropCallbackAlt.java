/*
 * Receives the output file of a photo crop and forwards it to the fragment's presenter for upload,
 * or ignores it when the fragment has no presenter.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class ImageCropCallbackAlt implements PhotoUtils.CropCallback {
  final PersonalCardEditFragment fragment;

  ImageCropCallbackAlt(PersonalCardEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void callback(File outputFile) {
    if (fragment.presenter != null) {
      fragment.presenter.onPhotoSaved(outputFile);
    }
  }
}

/*
 * Passes a cropped image file on to the edit presenter; if no presenter is attached yet, the file
 * is dropped and nothing is uploaded.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class ImageCropCallback implements PhotoUtils.CropCallback {
  final PersonalCardEditFragment fragment;

  ImageCropCallback(PersonalCardEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void callback(File outputFile) {
    if (fragment.presenter != null) {
      fragment.presenter.onPhotoSaved(outputFile);
    }
  }
}

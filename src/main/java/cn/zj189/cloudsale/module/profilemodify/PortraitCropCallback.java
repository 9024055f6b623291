/*
 * Receives the cropped portrait file from PhotoUtils and starts the presenter's compress, upload
 * and update chain with it.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class PortraitCropCallback implements PhotoUtils.CropCallback {
    PortraitCropCallback(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        fragment.presenter.uploadAvatar(file);
    }

    final ProfileModifyFragment fragment;
}

/*
 * Links PhotoUtils' crop step to upload: the cropped file goes to the fragment's presenter for
 * compression and upload.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {
    final LiveCreateFragment fragment;

    CropResultCallback(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        fragment.presenter.uploadImage(file);
    }
}

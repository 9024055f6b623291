/*
 * Receives the cropped photo file from PhotoUtils and hands it to the fragment's presenter, which
 * compresses and uploads it.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {
    final LiveGuideUploadFragment fragment;

    CropResultCallback(LiveGuideUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File file) {
        fragment.presenter.uploadImage(file);
    }
}

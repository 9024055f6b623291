/*
 * Passes the file produced by a photo crop to the activity's uploadImage.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {
    final ConfirmOrderActivity activity;

    CropResultCallback(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.uploadImage(file);
    }
}

/*
 * Passes each cropped image file from PhotoUtils to the activity's uploadImage.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {
    final NetworkBankActivity activity;

    CropResultCallback(NetworkBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File imageFile) {
        activity.uploadImage(imageFile);
    }
}

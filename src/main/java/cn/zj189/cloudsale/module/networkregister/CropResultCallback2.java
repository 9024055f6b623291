/*
 * Passes each cropped image file straight to NetworkRegisterActivity.processPhoto, with no choice
 * made by photo type.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback2 implements PhotoUtils.CropCallback {
    final NetworkRegisterActivity activity;
    CropResultCallback2(NetworkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File imgFile) {
        activity.processPhoto(imgFile);
    }
}

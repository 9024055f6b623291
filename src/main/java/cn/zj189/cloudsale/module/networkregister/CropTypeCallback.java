/*
 * Routes a cropped image by the activity's current photoType, which the photo source dialog sets.
 * Values 0 and 1 send it to ID card recognition with side "1" or "2", and 2 sends it to
 * processPhoto.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropTypeCallback implements PhotoUtils.CropCallback {
    final NetworkRegisterActivity2 activity;
    CropTypeCallback(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File imgFile) {
        // Any other photoType drops the file; an exception from any call is logged and not
        // rethrown, so the crop callback returns normally.
        switch (activity.photoType) {
            case 0:
                try {
                    activity.recognizeIdCard("1", imgFile);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
            case 1:
                try {
                    activity.recognizeIdCard("2", imgFile);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
            case 2:
                try {
                    activity.processPhoto(imgFile);
                } catch (Exception e) {
                    LogUtils.e("Exception:%s", e);
                }
                break;
        }
    }
}

/*
 * Takes the cropped background image, stores its absolute path on the activity and then has the
 * activity apply it, because applyBackground reads that path.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class BackgroundCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;
    BackgroundCropCallback(PosterProductActivity a){
        this.activity=a;
    }

    @Override
    public void callback(File imageFile) {
        activity.backgroundPath = imageFile.getAbsolutePath();
        activity.applyBackground();
    }
}

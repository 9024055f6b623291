/*
 * Stores the cropped image as the QR logo path, then regenerates the QR code, which needs that
 * path to be set first.
 */
package cn.zj189.cloudsale.module.poster.poster_product_v2;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class QrCropCallback implements PhotoUtils.CropCallback {
    final PosterProductActivity activity;

    QrCropCallback(PosterProductActivity a) {
        this.activity = a;
    }

    @Override
    public void callback(File imageFile) {
        activity.qrLogoPath = imageFile.getAbsolutePath();
        activity.generateQrCode();
    }
}

/*
 * Bridges the crop result from PhotoUtils to the upload presenter by handing it the cropped file.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropResultCallback implements PhotoUtils.CropCallback {
    final PartnerUploadFragment fragment;

    CropResultCallback(PartnerUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback(File cropped) {
        fragment.presenter.onCropped(cropped);
    }
}

/*
 * Presenter actions for the upload screen: receiving a cropped photo file and deleting a photo by
 * its path.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.base.BasePresenter;

import java.io.File;

public interface PartnerUploadPresenter extends BasePresenter {
    void onCropped(File file);

    void deletePhoto(String photo);
}

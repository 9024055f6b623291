/*
 * What the upload presenter can do to the screen: replace the photo list, drop the selected photo,
 * toggle loading and read the partner id.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.base.BaseView;

import java.util.List;

public interface PartnerUploadView extends BaseView<PartnerUploadPresenter> {
    void showPhotos(List<String> photos);

    void removeSelectedPhoto();

    void hideLoading();

    void showLoading();

    String getPartnerId();
}

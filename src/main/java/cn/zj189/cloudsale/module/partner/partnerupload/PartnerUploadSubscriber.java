/*
 * Handles the final reply of the upload chain built in PartnerUploadPresenter2.onCropped. When the
 * message equals "success" ignoring case, the photo URL list from the result is passed to
 * view.showPhotos. Any other message is ignored, an error shows an upload-failed toast, and
 * loading state goes to the view.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.model.PartnerUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class PartnerUploadSubscriber extends RxSubscriber<PartnerUploadModel> {
    final PartnerUploadPresenter2 presenter;

    PartnerUploadSubscriber(PartnerUploadPresenter2 presenter, boolean isShow, boolean canCancel) {
        super(isShow, canCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(PartnerUploadModel model) {
        if ("success".equalsIgnoreCase(model.getMessage())) {
            presenter.view.showPhotos(model.getResult().getPhotoUrls());
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("上传失败");
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

/*
 * Second step of the upload chain. flatMap calls apply with the picture service reply and gets
 * back the partner upload request that takes its place in the stream. The presenter is held only
 * to read the current partner id from its view.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.model.PartnerUploadModel;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

class PictureToUploadFunc implements io.reactivex.functions.Function<PictureUploadModel, ObservableSource<PartnerUploadModel>> {
    final PartnerUploadPresenter2 presenter;

    PictureToUploadFunc(PartnerUploadPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<PartnerUploadModel> apply(PictureUploadModel pictureUploadModel) {
        // The token from the picture reply is sent as the only entry in the photo list.
        String cdnUrl = pictureUploadModel.getResult().getToken();
        List<String> photos = new ArrayList<>();
        photos.add(cdnUrl);
        return NetManager.create(Partner.class).upload(new PartnerParams.UploadPic(presenter.view.getPartnerId(), photos));
    }
}

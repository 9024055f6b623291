/*
 * Presenter for the partner photo screen, which registers itself with the view when constructed.
 * It sends delete and upload requests through RxManager, and each request has a subscriber that
 * reports back through this package-private view field. Uploading is a two-step chain: the cropped
 * image goes to the picture service, and PictureToUploadFunc turns that reply into a partner
 * upload request.
 */
package cn.zj189.cloudsale.module.partner.partnerupload;

import cn.zj189.cloudsale.api.partner.Partner;
import cn.zj189.cloudsale.api.partner.PartnerParams;
import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

public class PartnerUploadPresenter2 implements PartnerUploadPresenter {
    PartnerUploadView view;

    public PartnerUploadPresenter2(PartnerUploadView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void deletePhoto(String photo) {
        RxManager.getInstance().subscribe(view, NetManager.create(Partner.class).delete(new PartnerParams.DeletePic(view.getPartnerId(), photo)),
                new PartnerDeleteSubscriber(this, true,false));
    }

    @Override
    public void onCropped(File croppedFile) {
        // The image is first passed through PhotoUtils.optimizeBigPic with 1080, 1080 and 90.
        // Network work runs on the io scheduler and results arrive on the Android main thread, so
        // the subscriber can update the view.
        RxManager.getInstance().subscribe(view, NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(PhotoUtils.optimizeBigPic(croppedFile, 1080, 1080, 90)))
                .flatMap(new PictureToUploadFunc(this))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                , new PartnerUploadSubscriber(this, true,false));
    }
}

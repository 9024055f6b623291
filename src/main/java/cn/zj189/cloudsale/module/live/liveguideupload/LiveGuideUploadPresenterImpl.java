/*
 * Compresses and uploads single photos and posts the finished form to the guide service, reporting
 * progress and results through the view.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.api.guide.Guide;
import cn.zj189.cloudsale.api.guide.GuideParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;
import java.util.List;

public class LiveGuideUploadPresenterImpl implements LiveGuideUploadPresenter {

    LiveGuideUploadView view;


    public LiveGuideUploadPresenterImpl(LiveGuideUploadView view) {
        this.view = view;
        // Because the presenter registers itself with the view here, the activity can create it
        // without keeping a reference.
        view.setPresenter(this);
    }


    @Override
    public void uploadImage(File src) {
        view.showLoading();
        // The source is run through PhotoUtils.optimizeBigPic with 800, 800 and 80 before upload;
        // the callback keeps the original source file.
        File imageFile = PhotoUtils.optimizeBigPic(src, 800, 800, 80);
        ImageUtil.upload(view, imageFile, new UploadTaskCallback(this, src));
    }

    @Override
    public void upload2(int templateId, String address, String content, List<String> images) {
        RxManager.getInstance().subscribe(view,
                NetManager.create(Guide.class).upload(new GuideParams.Upload(templateId, address, content, images)),
                new UploadSubscriber(this, true, false));
    }


    @Override
    public void detach() {

    }
}

/*
 * Presenter for live-room creation: it compresses and uploads the cover image, then creates the
 * room. Each request runs through RxManager with the view and is answered by a subscriber that
 * updates the view.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import cn.zj189.cloudsale.api.live.Live;
import cn.zj189.cloudsale.api.live.LiveParams;
import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

public class LiveCreatePresenterImpl implements LiveCreatePresenter {
    LiveCreateView view;

    public LiveCreatePresenterImpl(LiveCreateView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void detach() {

    }

    @Override
    public void uploadImage(File file) {
        int imgWidth = 800;
        int imgHeight = imgWidth;
        int quality = 80;

        // Loading is shown before compression, so it covers that step as well as the upload.
        view.showLoading();
        // 压缩到指定大小

        PhotoUtils.optimizeBigPic(file, imgWidth, imgHeight, quality);

        RxManager.getInstance().subscribe(view
                , NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file))
                , new ImageUploadSubscriber(this, true, false, file));
    }

    @Override
    public void createRoom2(String imagePath, String title, String endTime) {
        // The order differs from this method's parameters: LiveParams.Create takes the title
        // first, then the image value, then the end time. imagePath holds the uploaded URL that
        // the fragment passes.
        RxManager.getInstance().subscribe(view
                , NetManager.create(Live.class).createRoom(new LiveParams.Create(
                        title,
                        imagePath,
                        endTime
                ))
                , new CreateRoomSubscriber(this,true, false));
    }
}

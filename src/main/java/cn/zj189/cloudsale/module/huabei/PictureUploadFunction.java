/*
 * RxJava step that turns an image file into an upload request. MultipartBodySupport.imageSpecial
 * wraps the file as a multipart body, which goes to the Picture API created by NetManager; the
 * observable returned carries the upload result downstream.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.io.File;

class PictureUploadFunction implements Function<File, ObservableSource<PictureUploadModel>> {
    final ConfirmOrderActivity activity;

    PictureUploadFunction(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}

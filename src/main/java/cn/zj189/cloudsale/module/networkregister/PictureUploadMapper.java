/*
 * Turns each file into a multipart image upload on the Picture service and returns the request
 * observable, so it can be joined into a chain with flatMap.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;

import java.io.File;

class PictureUploadMapper implements Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {
    final NetworkBankActivity activity;

    PictureUploadMapper(NetworkBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}

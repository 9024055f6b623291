/*
 * Maps an image file to an upload request. The file is wrapped by
 * MultipartBodySupport.imageSpecial and posted through the Picture API that NetManager creates,
 * and the resulting observable replaces the file in the stream.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;

import java.io.File;

class PictureUploadFunction2 implements Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {
    final NetworkRegisterActivity activity;

    PictureUploadFunction2(NetworkRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}

/*
 * Turns a picture file into its upload request: the file is wrapped as a multipart body by
 * MultipartBodySupport.imageSpecial and sent to the Picture upload endpoint, so a stream of files
 * can map to upload replies.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;

import java.io.File;

class PictureUploadFunction implements Function<File, io.reactivex.ObservableSource<PictureUploadModel>> {
    final NetworkRegisterActivity2 activity;

    PictureUploadFunction(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public io.reactivex.ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }
}

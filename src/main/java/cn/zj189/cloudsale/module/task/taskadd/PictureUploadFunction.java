/*
 * flatMap step that turns an image file into a Picture API upload request, wrapping the file with
 * MultipartBodySupport.imageSpecial; the emitted PictureUploadModel carries the image URL that
 * PictureUploadSubscriber reads.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.io.File;

class PictureUploadFunction implements Function<File, ObservableSource<PictureUploadModel>> {

    @Override
    public ObservableSource<PictureUploadModel> apply(File file) {
        return NetManager.create(Picture.class).upload(MultipartBodySupport.imageSpecial(file));
    }

    final TaskAddPresenter2 presenter;

    PictureUploadFunction(TaskAddPresenter2 presenter) {
        this.presenter = presenter;
    }
}

/*
 * Turns a local image file into an upload request. flatMap calls apply with the compressed file,
 * which is wrapped as a multipart body and sent through a newly created Picture service, and the
 * returned observable's model flows on downstream.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import cn.zj189.cloudsale.api.picture.Picture;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;

class PictureUploadMapper implements Function<File, ObservableSource<PictureUploadModel>> {
  final PersonalCardEditPresenterImpl presenter;

  PictureUploadMapper(PersonalCardEditPresenterImpl presenter) {
    this.presenter = presenter;
  }

  @Override
  public ObservableSource<PictureUploadModel> apply(File file){
    Picture picture = NetManager.create(Picture.class);
    return picture.upload(MultipartBodySupport.imageSpecial(file));
  }
}

/*
 * Second step of the avatar chain: wraps the compressed file as a multipart image part and returns
 * the portrait upload request as an observable. flatMap subscribes to that observable, so its
 * response reaches PortraitUploadSubscriber.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.api.profile.Profile;
import cn.zj189.cloudsale.model.PortraitModel;
import cn.zj189.cloudsale.network.MultipartBodySupport;
import cn.zj189.cloudsale.network.NetManager;

import java.io.File;

class PortraitUploadFunction implements io.reactivex.functions.Function<File, io.reactivex.ObservableSource<PortraitModel>> {
    PortraitUploadFunction(ProfileModifyPresenter2 p2) {
        presenter = p2;
    }

    @Override
    public io.reactivex.ObservableSource<PortraitModel> apply(File file) {
        return NetManager.create(Profile.class).uploadPortrait(MultipartBodySupport.imagePart(file));
    }

    final ProfileModifyPresenter2 presenter;
}

/*
 * First step of the avatar upload chain: passes the picked image file to PhotoUtils.optimizeBigPic
 * with the arguments 800, 800 and 80, and hands its result on to the upload step.
 */
package cn.zj189.cloudsale.module.profilemodify;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class PhotoCompressFunction implements io.reactivex.functions.Function<File, File> {
    PhotoCompressFunction(ProfileModifyPresenter2 p2) {
        presenter = p2;
    }

    @Override
    public File apply(File file) {
        return PhotoUtils.optimizeBigPic(file, 800, 800, 80);
    }

    final ProfileModifyPresenter2 presenter;
}

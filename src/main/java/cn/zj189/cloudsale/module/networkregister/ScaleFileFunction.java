/*
 * Scales each image file in an Rx stream with PhotoUtils.scale and passes on the file it returns;
 * 3145728 bytes is 3 × 1024 × 1024.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.functions.Function;

import java.io.File;

class ScaleFileFunction implements Function<File, File> {
    final NetworkRegisterActivity activity;
    ScaleFileFunction(NetworkRegisterActivity activity) {
        this.activity = activity;
    }
    @Override
    public File apply(File file) {
        // limit the scaled image to 3 MB
        return PhotoUtils.scale(file, 3145728);
    }
}

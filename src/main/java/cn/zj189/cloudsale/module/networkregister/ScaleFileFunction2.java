/*
 * Scales each image file in an Rx stream for NetworkRegisterActivity2 with PhotoUtils.scale;
 * 3145728 bytes is 3 × 1024 × 1024.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.functions.Function;

import java.io.File;

class ScaleFileFunction2 implements Function<File, File> {
    final NetworkRegisterActivity2 activity;
    ScaleFileFunction2(NetworkRegisterActivity2 activity) {
        this.activity = activity;
    }
    @Override
    public File apply(File file) {
        // limit the scaled image to 3 MB
        return PhotoUtils.scale(file, 3145728);
    }
}

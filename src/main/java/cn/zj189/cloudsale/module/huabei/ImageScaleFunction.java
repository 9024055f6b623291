/*
 * RxJava mapping step that returns the result of PhotoUtils.scale on the picked file, with a size
 * argument of 3 × 1024 × 1024 = 3,145,728.
 */
package cn.zj189.cloudsale.module.huabei;

import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.functions.Function;

import java.io.File;

class ImageScaleFunction implements Function<File, File> {
    final ConfirmOrderActivity activity;

    ImageScaleFunction(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public File apply(File file) {
        return PhotoUtils.scale(file, 3 * 1024 * 1024);
    }
}

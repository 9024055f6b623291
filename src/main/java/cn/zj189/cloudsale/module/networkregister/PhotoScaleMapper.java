/*
 * A map step that shrinks each file with PhotoUtils.scale, using a limit of 3 * 1024 * 1024, which
 * is 3145728.
 */
package cn.zj189.cloudsale.module.networkregister;

import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.functions.Function;

import java.io.File;

class PhotoScaleMapper implements Function<File, File> {
    final NetworkBankActivity activity;

    PhotoScaleMapper(NetworkBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public File apply(File file) {
        return PhotoUtils.scale(file, 3 * 1024 * 1024);
    }
}

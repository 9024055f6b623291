/*
 * Maps a photo file to whatever file PhotoUtils.scale returns for a size limit of 3 * 1024 * 1024,
 * which is 3,145,728.
 */
package cn.zj189.cloudsale.module.task.taskadd;

import cn.zj189.cloudsale.util.PhotoUtils;

import io.reactivex.functions.Function;

import java.io.File;

class PhotoScaleFunction implements Function<File, File> {
    @Override
    public File apply(File file) {
        // 图片压缩
        file = PhotoUtils.scale(file, 1024 * 1024 * 3);
        return file;
    }

    final TaskAddPresenter2 presenter;

    PhotoScaleFunction(TaskAddPresenter2 presenter) {
        this.presenter = presenter;
    }
}

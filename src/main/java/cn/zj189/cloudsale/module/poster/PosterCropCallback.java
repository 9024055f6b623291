/*
 * After a crop finishes, puts the new file's path at the front of the activity's crop records,
 * syncs the adapter's visible count and data, and applies the cropped image.
 */
package cn.zj189.cloudsale.module.poster;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class PosterCropCallback implements PhotoUtils.CropCallback {

    final PosterActivity activity;

    PosterCropCallback(PosterActivity posterActivity) {
        this.activity = posterActivity;
    }

    @Override
    public void callback(File file) {
        this.activity.cropRecords.addFirst(file.getAbsolutePath());
        this.activity.chooseAdapter.setVisibleCount(this.activity.cropRecords.size());
        this.activity.chooseAdapter.setData(this.activity.collectImagePaths());
        this.activity.applyCroppedImage(file.getAbsolutePath());
    }
}

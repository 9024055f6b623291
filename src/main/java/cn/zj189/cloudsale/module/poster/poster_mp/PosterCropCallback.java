/*
 * Takes each cropped image file and puts its absolute path at the front of the activity's crop
 * records. It then resizes and refills the choose adapter from the activity's collected images and
 * shows the crop as the poster image.
 */
package cn.zj189.cloudsale.module.poster.poster_mp;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

/**
 * Callback listener to receive the cropped image file.
 */
class PosterCropCallback implements PhotoUtils.CropCallback {
    final PosterMPActivity activity;

    PosterCropCallback(PosterMPActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        // addFirst makes the newest crop the first record.
        activity.cropRecords.addFirst(file.getAbsolutePath());
        activity.chooseAdapter.setVisibleCount(activity.cropRecords.size());
        activity.chooseAdapter.setData(activity.collectImages());

        activity.showPosterImage(file.getAbsolutePath());
    }
}

/*
 * Stores the cropped file's path as the activity's pendingPath and passes it to every pager page
 * through showPosition, which loads it into each card image.
 */
package cn.zj189.cloudsale.module.personalcard;

import cn.zj189.cloudsale.util.PhotoUtils;

import java.io.File;

class CropUpdateCallback implements PhotoUtils.CropCallback {

    final PersonalCardActivity activity;

    CropUpdateCallback(PersonalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(File file) {
        activity.pendingPath = file.getAbsolutePath();
        // Every page is updated, not just the one on screen.
        for(PersonalCardDetailView personalCardDetailView : activity.pages) {
            personalCardDetailView.showPosition(file.getAbsolutePath());
        }
    }
}

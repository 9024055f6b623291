/*
 * Starts a camera capture for the tapped row of the upload list.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import android.view.View;

class CameraUploadListener implements LiveGuideUploadAdapter.OnUploadListener {
    final LiveGuideUploadFragment fragment;

    CameraUploadListener(LiveGuideUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUploadClick(View v, int position) {
        // This must be set before takePhoto, because the photo path, the crop path and the slot
        // that later gets the uploaded URL are all derived from currentPosition.
        fragment.currentPosition = position;
        fragment.takePhoto();
    }
}

/*
 * Operations the counter pages call on their shared presenter: loading all counters or one
 * counter's favorites, opening the camera or gallery for a counter and handling the photo, crop
 * and selection results, toggling refresh state, and uploading posters or QR codes with a progress
 * dialog.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.content.Intent;

import cn.zj189.cloudsale.base.BasePresenter;

import com.afollestad.materialdialogs.MaterialDialog;

public interface CounterPagePresenter extends BasePresenter {

    void onTakePhotoResult();

    void onImageSelected(Intent data);

    void onImageCropped(Intent data);

    void loadFavorites(String id, CounterManagerPageFragment fragment);

    void uploadPoster(String contactId, String url, MaterialDialog progressDialog);

    void uploadQrCode(String contactId, String filePath, MaterialDialog progressDialog);

    void setRefreshing(boolean isRefreshing);

    void onResultHandled(int action);

    void openCameraForCounter(String id);


    void openGalleryForCounter(String id);

    void onCropResult();

    void loadCounters();
}

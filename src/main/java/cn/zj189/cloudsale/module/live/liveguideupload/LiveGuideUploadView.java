/*
 * Callbacks the presenter uses to drive the screen: the loading dialog, showing an uploaded image,
 * reporting a save, and posting work to the UI thread.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.base.BaseView;

public interface LiveGuideUploadView extends BaseView<LiveGuideUploadPresenter> {
    void showImage(String path, String imageUrl);


    void runOnUi(Runnable r);

    void hideLoading();

    void onSaveSuccess();

    void showLoading();


}

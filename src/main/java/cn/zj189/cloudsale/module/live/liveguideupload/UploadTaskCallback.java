/*
 * Receives the progress and result of one photo upload, and keeps the source file so the result
 * can be shown for it. The result is handed to the view's runOnUi wrapped in UploadResultRunnable,
 * so the update happens on the UI thread.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

import java.io.File;

class UploadTaskCallback implements ImageUtil.UploadTask {
    final LiveGuideUploadPresenterImpl presenter;
    final File file;

    UploadTaskCallback(LiveGuideUploadPresenterImpl presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    public void onError() {
        // This only shows a toast; the loading dialog is closed only through hideLoading.
        UIHelper.showToast("网络异常");
    }

    @Override
    public void onNext(PictureUploadModel.ResultBean resultBean) {
        presenter.view.runOnUi(new UploadResultRunnable(this, resultBean));
    }

    @Override
    public void showLoading() {
        presenter.view.showLoading();
    }
}

/*
 * Handles the save response for the whole form. It shows and hides the view's loading dialog
 * around the request and finishes the screen on success.
 */
package cn.zj189.cloudsale.module.live.liveguideupload;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class UploadSubscriber extends RxSubscriber<Response<String>> {
    final LiveGuideUploadPresenterImpl presenter;

    UploadSubscriber(LiveGuideUploadPresenterImpl presenter, boolean showToast, boolean showNetError) {
        super(showToast, showNetError);
        this.presenter = presenter;
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onNext(Response<String> data) {
        // Only status 0 counts as saved; any other status leaves the form open.
        if (data.getStatus() == 0) {
            presenter.view.onSaveSuccess();
        }
    }

    @Override
    protected void _onError() {

    }
}

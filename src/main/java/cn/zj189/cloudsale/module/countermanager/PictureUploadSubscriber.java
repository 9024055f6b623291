/*
 * After a picture upload, passes the presenter's imageName and the returned token to one of the
 * presenter's counter update calls, chosen by the type given at construction. Failures show an
 * apology message.
 */
package cn.zj189.cloudsale.module.countermanager;

import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PictureUploadSubscriber extends RxSubscriber<PictureUploadModel> {

    private final CounterManagerPresenterImpl presenter;
    /**
     * 2 calls updateCounterSort and 3 calls updateCounterDesc. Any other value makes no update.
     */
    private final int type;

    PictureUploadSubscriber(
            CounterManagerPresenterImpl presenter, boolean isShowProgress, boolean isManualBack, int type) {
        super(isShowProgress, isManualBack);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void _onError() {
        this.presenter.view.showMessage("抱歉，背景图片上传失败，请稍后重试。");
    }

    @Override
    protected void hideLoading() {
        this.presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.presenter.view.showLoading();
    }

    @Override
    protected void _onNext(PictureUploadModel pictureUploadModel) {
        if (pictureUploadModel.getStatus() == 0) {
            if (2 == this.type) {
                // imageName is read from the presenter when the reply arrives, so it has to be set
                // before the upload completes.
                this.presenter.updateCounterSort(this.presenter.imageName, pictureUploadModel.getResult().getToken());
            } else if (3 == this.type) {
                this.presenter.updateCounterDesc(this.presenter.imageName, pictureUploadModel.getResult().getToken());
            }
        } else {
            // A non-zero status shows a general image failure message, while a transport error
            // shows the background-specific one.
            this.presenter.view.showMessage("抱歉，图片上传失败，请稍后重试。");
        }
    }
}

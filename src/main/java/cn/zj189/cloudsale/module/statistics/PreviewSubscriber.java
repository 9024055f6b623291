/*
 * Receives the summary response and hands it to the presenter, routing the base subscriber's
 * loading and error hooks to the view's refresh indicator.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.model.PreviewModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class PreviewSubscriber extends RxSubscriber<PreviewModel> {
    final StatisticsPresenterImpl presenter;

    PreviewSubscriber(StatisticsPresenterImpl presenter, boolean isShowDialog, boolean cancelable) {
        super(isShowDialog, cancelable);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.hideLoading();
    }

    @Override
    protected void _onNext(PreviewModel previewModel) {
        // A null response is ignored, so the figures already on screen stay.
        if (previewModel != null){
            presenter.onPreviewLoaded(previewModel);
        }
    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

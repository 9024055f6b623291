/*
 * Receives the template list response and forwards it to the presenter's view, along with the
 * loading state changes.
 */
package cn.zj189.cloudsale.module.live.liveguide;

import cn.zj189.cloudsale.model.TemplateModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TemplateSubscriber extends RxSubscriber<TemplateModel> {
    final LiveGuidePresenterImpl presenter;

    TemplateSubscriber(LiveGuidePresenterImpl presenter, boolean isShowLoading, boolean addCancel) {
        super(isShowLoading, addCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(TemplateModel result) {
        // Only the result list is passed on, so the view sees null or empty in the same way and
        // shows its empty message.
        presenter.view.showTemplates(result.getResult());
    }

    @Override
    protected void hideLoading() {
        // Loading callbacks reach the view through the presenter's field, so the view must be set
        // before any request starts.
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }

    @Override
    protected void _onError() {

    }
}

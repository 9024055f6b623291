/*
 * Receives the loaded mission detail, has the presenter spread it over the view and then fades the
 * view in. Loading hooks go to the presenter's view.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.model.MissionDetailModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class MissionDetailSubscriber extends RxSubscriber<MissionDetailModel> {

    final MissionDetailPresenter2 presenter;

    MissionDetailSubscriber(MissionDetailPresenter2 presenter, boolean showLoading, boolean showError) {
        super(showLoading, showError);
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
    protected void _onNext(MissionDetailModel missionDetailModel) {
        // The content is filled in before showFadeIn, so it is in place when the view appears.
        presenter.showDetail(missionDetailModel);
        presenter.view.showFadeIn();
    }

    /**
     * Errors are ignored here, so a failed load shows no message.
     */
    @Override
    protected void _onError() {
    }
}

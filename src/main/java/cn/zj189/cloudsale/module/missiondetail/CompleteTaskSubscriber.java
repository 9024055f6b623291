/*
 * Handles the reply to the request that MissionDetailPresenter2.publishMission sends to the
 * Mission delete endpoint. Loading hooks go to the presenter's view, and status 0 reloads the
 * detail.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class CompleteTaskSubscriber extends RxSubscriber<Response<String>> {

    final MissionDetailPresenter2 presenter;

    CompleteTaskSubscriber(MissionDetailPresenter2 presenter, boolean showLoading, boolean showError) {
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
    protected void _onNext(Response<String> stringResponse) {
        // Any non-zero status, like a stream error, shows the same task failure toast and does not
        // reload.
        if (stringResponse.getStatus() == 0) {
            presenter.refreshDetail();
        } else {
            UIHelper.showToast("完成任务失败");
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("完成任务失败");
    }
}

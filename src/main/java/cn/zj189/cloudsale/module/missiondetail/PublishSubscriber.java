package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

/**
 * Result of the publish request. Status 0 is success and triggers a full reload of the detail.
 */
class PublishSubscriber extends RxSubscriber<Response<String>> {

    final MissionDetailPresenter2 presenter;

    PublishSubscriber(MissionDetailPresenter2 presenter, boolean showLoading, boolean showError) {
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
        // Any other status, and any stream error, shows the same failure toast.
        if (stringResponse.getStatus() == 0) {
            presenter.refreshDetail();
        } else {
            UIHelper.showToast("发布失败");
        }
    }

    @Override
    protected void _onError() {
        UIHelper.showToast("发布失败");
    }
}

/*
 * Handles the tag list reply for CustomerTargetPresenterImpl, and sends loading and error feedback
 * to the presenter's view.
 */
package cn.zj189.cloudsale.module.customertarget;

import cn.zj189.cloudsale.model.TargetModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * 标签列表订阅器
 */
class TargetListSubscriber extends RxSubscriber<TargetModel> {

    final CustomerTargetPresenterImpl presenter;

    TargetListSubscriber(CustomerTargetPresenterImpl presenter, boolean isOpenDialog, boolean isCancel) {
        super(isOpenDialog, isCancel);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showError("抱歉，标签列表获取失败，请稍后重试。");
    }

    @Override
    protected void _onNext(TargetModel targetModel) {
        // Status 0 passes the result list to onTargetsLoaded, which shows it in the view; any
        // other status shows the same prompt as a request error.
        if(targetModel.getStatus() == 0) {
            presenter.onTargetsLoaded(targetModel.getResult());
        } else {
            presenter.view.showError("抱歉，标签列表获取失败，请稍后重试。");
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

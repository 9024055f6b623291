/*
 * Receives the partner list for TaskPartnerPresenterImpl. It shows and hides the view's loading
 * dialog around the request and passes the result list to showPartners. _onError is empty, so a
 * failed request leaves the list as it was.
 */
package cn.zj189.cloudsale.module.task.taskpartner;

import cn.zj189.cloudsale.model.TaskPartnerModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TaskPartnerListSubscriber extends RxSubscriber<TaskPartnerModel> {
    private final TaskPartnerPresenterImpl presenter;

    TaskPartnerListSubscriber(TaskPartnerPresenterImpl presenter, boolean showPrg, boolean showCustomReqError) {
        super(showPrg, showCustomReqError);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {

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
    protected void _onNext(TaskPartnerModel taskPartnerModel) {
        presenter.view.showPartners(taskPartnerModel.getResult());
    }
}

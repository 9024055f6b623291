/*
 * Receives the result of the feedback request sent by the presenter and passes the loading state
 * and the outcome to the view.
 */
package cn.zj189.cloudsale.module.setting;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class FeedbackSubscriber extends RxSubscriber<Response<String>> {
    final SettingPresenterImpl presenter;

    FeedbackSubscriber(SettingPresenterImpl p, boolean showLoading, boolean hideLoading) {
        super(showLoading, hideLoading);
        this.presenter = p;
    }

    @Override
    protected void _onError() {
        presenter.showFeedbackError();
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
    protected void _onNext(Response<String> response) {
        int status = response.getStatus();
        // Status 0 counts as success: a thanks toast is shown, the feedback dialog is closed and
        // its text cleared. Any other status, like an error, shows the presenter's failure alert.
        if (status == 0) {
            UIHelper.showToast("意见反馈发送成功，谢谢您的建议");
            presenter.view.dismissFeedbackDialog();
            presenter.view.clearFeedbackInput();
        } else {
            presenter.showFeedbackError();
        }
    }
}

/*
 * Handles the reset-password response by its status: -2 means the code expired, 0 means success
 * and leads to login, and any other status shows a generic failure dialog. Loading calls are
 * routed to the view's dialog.
 */
package cn.zj189.cloudsale.module.forgetpwd;

import cn.zj189.cloudsale.model.RegisterModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

class ResetPasswordSubscriber extends RxSubscriber<RegisterModel> {
    final ForgetPasswordPresenterImpl presenter;

    ResetPasswordSubscriber(ForgetPasswordPresenterImpl presenter, boolean showLoading, boolean showError) {
        super(showLoading, showError);
        this.presenter = presenter;
    }

    @Override
    protected void _onNext(RegisterModel resultData) { }

    @Override
    protected void specialHandler(RegisterModel resultData) {
        int status = resultData.getStatus();
        switch (status) {
            case -2:
                presenter.view.showMessage("验证码已过期,请重新获取。");
                break;

            case 0:
                UIHelper.showToast("密码修改成功，请登陆");
                // The toast is shown before navigation because onResetSuccess finishes the
                // activity.
                presenter.view.onResetSuccess();
                break;

            default:
                presenter.view.showMessage("密码修改失败，请稍后再试。");
                break;
        }
    }

    @Override
    protected void _onError() {
        System.out.println("验证失败");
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

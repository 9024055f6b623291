/*
 * Handles the password login response. The loading state is mirrored to the view and errors show
 * the view's notice. A status of 0 stores the user model globally, reports the sign-in with the
 * user and company ids, and tells the view to log in. Any other status shows the inherited
 * message.
 */
package cn.zj189.cloudsale.module.login;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.report.ReporterUtils;

class PasswordLoginSubscriber extends RxSubscriber<UserModel> {
    final LoginPresenter2 presenter;

    PasswordLoginSubscriber(LoginPresenter2 presenter, boolean showDialog, boolean canDismiss) {
        super(showDialog, canDismiss);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showNotice();
    }

    /**
     * Does nothing; all handling of the returned model happens in specialHandler.
     */
    @Override
    protected void _onNext(UserModel model) {
    }

    @Override
    protected void specialHandler(UserModel model) {
        if (model.getStatus() != 0) {
            presenter.view.showMessage(message);
        } else {
            // The model is stored before login() is called, so the next screen can read the user
            // from SKApplication. MainActivity.initData finishes at once when no user model is
            // set.
            SKApplication.setUserModel(model);
            UserModel.UserBean user = model.getUser();

            ReporterUtils.userSignIn(
                    ReporterUtils.ReportContent.newInstance()
                            .setUserId(user.getUserid())
                            .setCompanyId(user.getCompanyId())
                            .setUserPosition(""));

            presenter.view.login();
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

/*
 * Handles the doLogin response. A status of 0 stores the user model globally, has the view report
 * the sign-in with the returned user, and calls onLoginSuccess. Any other status shows the
 * inherited message, and errors show the view's notice.
 */
package cn.zj189.cloudsale.module.login;

import cn.zj189.cloudsale.SKApplication;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class TianyiLoginSubscriber extends RxSubscriber<UserModel> {
    final LoginPresenter2 presenter;

    TianyiLoginSubscriber(LoginPresenter2 presenter, boolean showDialog, boolean canDismiss) {
        super(showDialog, canDismiss);
        this.presenter = presenter;
    }

    @Override
    protected void _onError() {
        presenter.view.showNotice();
    }

    @Override
    protected void _onNext(UserModel model) {
    }

    @Override
    protected void specialHandler(UserModel model) {
        if (model.getStatus() != 0) {
            presenter.view.showMessage(message);
        } else {
            SKApplication.setUserModel(model);
            // Unlike the password path, reporting is left to the view, which receives the user
            // bean.
            presenter.view.reportSignIn(model.getUser());
            presenter.view.onLoginSuccess();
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

/*
 * Callbacks the login presenter uses to drive the fragment: loading state, errors and notices,
 * sign-in reporting, the final login step, and reading the entered credentials.
 */
package cn.zj189.cloudsale.module.login;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.UserModel;

public interface LoginView extends BaseView<LoginPresenter> {
    void showLoading();

    void hideLoading();

    void showEmptyUsernameError();

    void showNotice();

    // 登录成功后，上报用户登录成功信息
    void reportSignIn(UserModel.UserBean login);

    void showMessage(String msg);

    void onLoginSuccess();

    /**
     * Called by the presenter to finish login; the fragment checks password strength before moving
     * on.
     */
    void login();

    String getPassword();

    String getUsername();
}

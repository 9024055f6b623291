/*
 * Handles the agreement prompt for password login. Agreeing continues to loginWithPassword, and
 * declining only shows a toast asking the user to accept the user agreement first.
 */
package cn.zj189.cloudsale.module.login;

import cn.zj189.cloudsale.util.UIHelper;

class PasswordLoginAgreement implements UIHelper.UserAgreementCallback {
    final LoginPresenter2 presenter;

    PasswordLoginAgreement(LoginPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAgree() {
        presenter.loginWithPassword();
    }

    @Override
    public void onCancel() {
        UIHelper.showToast("请先阅读并同意《云销用户协议》");
    }
}

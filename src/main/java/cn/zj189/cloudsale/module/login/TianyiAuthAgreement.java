/*
 * Handles the agreement prompt for authorization login. Agreeing records the tap and opens the
 * CtAuth authorization activity on the fragment's activity, with a LoginAuthListener that reaches
 * back through this object's fragment. Declining only shows a toast.
 */
package cn.zj189.cloudsale.module.login;

import cn.com.chinatelecom.account.lib.auth.CtAuth;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;

class TianyiAuthAgreement implements UIHelper.UserAgreementCallback {
    final LoginFragment fragment;

    TianyiAuthAgreement(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAgree() {
        ReporterUtils.tapSignInByTYY(fragment.reportContent);
        CtAuth.getInstance().openAuthActivity(fragment.activity, new LoginAuthListener(this));
    }

    @Override
    public void onCancel() {
        UIHelper.showToast("请先阅读并同意《云销用户协议》");
    }
}

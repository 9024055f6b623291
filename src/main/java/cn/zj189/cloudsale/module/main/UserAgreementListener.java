/*
 * Handles the user-agreement prompt for the main activity. Agreeing does nothing, while cancelling
 * shows a toast asking the user to read and accept the agreement and then calls
 * CommonsUtils.toLoginAndClear.
 */
package cn.zj189.cloudsale.module.main;

import cn.zj189.cloudsale.util.CommonsUtils;
import cn.zj189.cloudsale.util.UIHelper;

class UserAgreementListener implements UIHelper.UserAgreementCallback {
    final MainActivity mainActivity;

    UserAgreementListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onAgree() {

    }

    @Override
    public void onCancel() {
        UIHelper.showToast("请先阅读并同意《云销用户协议》");
        CommonsUtils.toLoginAndClear(mainActivity);
    }
}

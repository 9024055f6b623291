/*
 * Receives the outcome of the authorization activity that TianyiAuthAgreement opens. On success it
 * passes the returned openId and accessToken to the fragment's presenter through doLogin. A
 * failure only logs the result and shows a toast.
 */
package cn.zj189.cloudsale.module.login;

import android.text.TextUtils;

import cn.com.chinatelecom.account.lib.app.helper.listener.AuthResultListener;
import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.report.ReporterUtils;

import com.alibaba.fastjson.JSON;

class LoginAuthListener implements AuthResultListener {
    final TianyiAuthAgreement agreementCallback;

    LoginAuthListener(TianyiAuthAgreement agreementCallback) {
        this.agreementCallback = agreementCallback;
    }

    @Override
    public void onCustomDeal(int code, String message) {
        LogUtils.i("%s", message);
    }

    @Override
    public void onFail(AuthResultModel result) {
        LogUtils.e("%s", JSON.toJSONString(result));
        UIHelper.showToast("授权登录失败");
    }

    @Override
    public void onSuccess(AuthResultModel result) {
        String openId = result.openId;
        String accessToken = result.accessToken;
        // doLogin needs both values, so a result missing either one is treated as a failed
        // authorization and is not sent on.
        if (TextUtils.isEmpty(openId) || TextUtils.isEmpty(accessToken)) {
            UIHelper.showToast("授权登录失败");
        } else {
            // The sign-in is reported as soon as authorization succeeds, before doLogin's request
            // has returned.
            ReporterUtils.userSignInByTYY(agreementCallback.fragment.reportContent);
            agreementCallback.fragment.presenter.doLogin(openId, accessToken);
        }
    }
}

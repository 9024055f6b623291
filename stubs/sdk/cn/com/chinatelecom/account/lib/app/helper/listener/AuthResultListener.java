// Stand-in for the China Telecom account SDK's AuthResultListener (cn.com.chinatelecom.account.lib,
// not on Maven Central).
package cn.com.chinatelecom.account.lib.app.helper.listener;

import cn.com.chinatelecom.account.lib.base.entities.AuthResultModel;

/**
 * Receives the outcome of a carrier sign-in.
 */
public interface AuthResultListener {

    void onSuccess(AuthResultModel result);

    void onFail(AuthResultModel result);

    void onCustomDeal(int code, String message);
}

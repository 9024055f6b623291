/*
 * Receives the outcome of a ShareUtil authorization started from the web compatibility bridge.
 * Cancel only shows a toast, and error logs the throwable and shows a toast. Success posts a
 * JsCallbackRunnable to the WebView so the page function named callbackName receives the openId
 * and token.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.sharesdk.framework.Platform;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.ShareUtil;
import cn.zj189.cloudsale.util.UIHelper;

class ShareAuthCallback implements ShareUtil.AuthCallBack {
    final WebCompatibilityBridge owner;
    final String callbackName;

    ShareAuthCallback(WebCompatibilityBridge owner, String callbackName){
        this.owner = owner;
        this.callbackName = callbackName;
    }

    /**
     * 用户取消授权时触发
     */
    @Override
    public void onCancel( Platform platform) {
        UIHelper.showToast("授权被取消");
    }

    /**
     * 出现异常时触发
     */
    @Override
    public void onError( Platform platform,  Throwable throwable) {
        LogUtils.e("Exception:%s", throwable);
        UIHelper.showToast("授权失败");
    }

    /**
     * 授权成功后触发
     */
    @Override
    public void onSuccess( Platform platform, String name, String icon, String token, String openId) {
        // View.post runs the runnable on the UI thread, where loadUrl is then called; note the
        // runnable takes openId before token, the reverse of this method's parameter order.
        this.owner.view.getWebView().post(new JsCallbackRunnable(this, openId, token));
    }
}

/*
 * Builds a javascript: URL that calls the page function named by the callback's callbackName with
 * openId and token as string arguments, then loads it into the bridge's WebView.
 */
package cn.zj189.cloudsale.module.webcompatibility;

class JsCallbackRunnable implements Runnable{
    final ShareAuthCallback owner;
    final String openId;
    final String token;

    JsCallbackRunnable(ShareAuthCallback owner, String openId, String token){
        this.owner = owner;
        this.openId = openId;
        this.token = token;
    }

    @Override
    public void run() {
        String templet = "javascript:setTimeout(\"%s('%s','%s')\",1);";
        // Example: callbackName "f", openId "a", token "b" gives
        // javascript:setTimeout("f('a','b')",1);.
        final String script = String.format(templet,owner.callbackName, openId, token);
        owner.owner.view.getWebView().loadUrl(script);
    }
}

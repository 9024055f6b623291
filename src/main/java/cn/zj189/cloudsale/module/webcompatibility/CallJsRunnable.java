/*
 * Calls a named global JavaScript function in the bridge view's WebView by loading a javascript:
 * URL that schedules the call with setTimeout after 1 ms.
 */
package cn.zj189.cloudsale.module.webcompatibility;

class CallJsRunnable implements Runnable {
    final WebCompatibilityBridge presenter;
    final String action;

    CallJsRunnable(WebCompatibilityBridge p, String a) {
        presenter = p;
        action = a;
    }

    @Override
    public void run() {
        System.out.println("postAction javascript:setTimeout(\"" + action + "()\",1);");
        presenter.view.getWebView().loadUrl("javascript:setTimeout(\"" + action + "()\",1);");
    }
}

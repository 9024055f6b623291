/*
 * Decodes its key through the fragment into a JSON string and passes that to the presenter's
 * cancelOrder.
 */
package cn.zj189.cloudsale.module.webcompatibility;

class ShareInfoLoadRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;
    final String key;

    ShareInfoLoadRunnable(WebCompatibilityFragment.JsBridge callback, String key) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void run() {
        String jsonString = callback.fragment.decodeParam(key);
        callback.fragment.presenter.cancelOrder(jsonString);
    }
}

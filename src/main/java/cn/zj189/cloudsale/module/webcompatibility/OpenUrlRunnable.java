/*
 * Opens the stored URL through the ShareUtil singleton, using the activity of the fragment behind
 * the JsBridge; the URL is passed on unchecked.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import cn.zj189.cloudsale.util.ShareUtil;

class OpenUrlRunnable implements Runnable {
    final WebCompatibilityFragment.JsBridge callback;
    final String url;

    OpenUrlRunnable(WebCompatibilityFragment.JsBridge callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        ShareUtil.Companion.getInstance().openUrl(callback.fragment.activity, url);
    }
}

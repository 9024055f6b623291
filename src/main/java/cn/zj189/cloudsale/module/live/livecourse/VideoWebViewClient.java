/*
 * WebView client for the video screen that keeps the WebView on the page it was given: both
 * shouldOverrideUrlLoading overloads return true, so link navigations are not loaded.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class VideoWebViewClient extends WebViewClient {
    final LiveVideoActivity activity;

    VideoWebViewClient(LiveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    /**
     * This overload serves API 21 and up; the String overload below covers older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }
}

/*
 * WebView client for the course content. Both shouldOverrideUrlLoading variants return true, so
 * tapping a link never navigates away from the loaded HTML. When a page finishes, image blocking
 * is turned off so network images load.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LiveCourseWebClient extends WebViewClient {
    final LiveCourseFragment fragment;

    LiveCourseWebClient(LiveCourseFragment liveCourseFragment) {
        this.fragment = liveCourseFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning true tells the WebView the app has handled the URL; since nothing else is
        // done, the navigation is dropped. This variant receives a WebResourceRequest and the one
        // below a String, and both return true.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

}

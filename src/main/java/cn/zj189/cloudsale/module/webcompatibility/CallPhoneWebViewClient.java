/*
 * Routes navigation in the fragment's WebView. Every link is intercepted: tel: links become phone
 * calls gated by the CALL_PHONE permission, and other links go back to the fragment to load. When
 * a page finishes, it turns network images back on, copies the page title into the fragment and
 * attaches the image click listener. Pages with certificate errors are cancelled. Both
 * shouldOverrideUrlLoading overloads run the same steps; the second reads its URL from the
 * WebResourceRequest on Lollipop and later.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zj189.cloudsale.util.UIHelper;
import cn.zj189.cloudsale.util.UrlUtils;

class CallPhoneWebViewClient extends WebViewClient {

    final WebCompatibilityFragment fragment;

    CallPhoneWebViewClient(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Lets the WebView fetch network images now that the page has finished loading.
        view.getSettings().setBlockNetworkImage(false);
        fragment.updateTitle(view.getTitle());
        fragment.addImageClickListener(view);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // 证书错误时不继续加载
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The checked URL is stored on the fragment before any branch, so it is already set when
        // fragment.loadUrl() runs below.
        fragment.webUrl = UrlUtils.checkAndAppend(url);
        if (fragment.webUrl.contains("tel:")) {
            if (fragment.webUrl.contains("?")) {
                fragment.phoneNumber = fragment.webUrl.substring(0, fragment.webUrl.indexOf("?")).replace("/", "");
            } else {
                fragment.phoneNumber = fragment.webUrl.replace("/", "");
            }
            // 申请打电话权限
            if (ContextCompat.checkSelfPermission(fragment.activity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Without the permission, no call is placed here; the number stays on the fragment
                // while the request with code 1 is pending.
                ActivityCompat.requestPermissions(fragment.activity,
                        new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                UIHelper.callPhone(fragment.activity, Uri.parse(fragment.phoneNumber));
            }
        } else {
            fragment.loadUrl();
        }
        // Returning true stops the WebView from loading the URL itself, including tel: links.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Same handling as the String overload, with the URL read from the request.
        fragment.webUrl = UrlUtils.checkAndAppend(request.getUrl().toString());
        if (fragment.webUrl.contains("tel:")) {
            if (fragment.webUrl.contains("?")) {
                fragment.phoneNumber = fragment.webUrl.substring(0, fragment.webUrl.indexOf("?")).replace("/", "");
            } else {
                fragment.phoneNumber = fragment.webUrl.replace("/", "");
            }
            // 申请打电话权限
            if (ContextCompat.checkSelfPermission(fragment.activity,
                    Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(fragment.activity,
                        new String[]{Manifest.permission.CALL_PHONE}, 1);
            } else {
                UIHelper.callPhone(fragment.activity, Uri.parse(fragment.phoneNumber));
            }
        } else {
            fragment.loadUrl();
        }
        return true;
    }
}

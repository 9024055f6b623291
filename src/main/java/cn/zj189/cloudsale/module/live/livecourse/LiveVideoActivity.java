/*
 * Full-screen activity that plays a video by loading its URL into a WebView. start passes the URL
 * as an extra. onCreate finishes with a toast when the URL is empty; otherwise it sizes the
 * WebView for portrait, sets it up through UIHelper with a VideoWebViewClient, and loads the URL.
 * onConfigurationChanged makes the WebView fill the screen in landscape and restores the portrait
 * size in portrait; it runs only for changes the activity is declared to handle itself. onDestroy
 * tears the WebView down in the same order as LiveCourseFragment.
 */
package cn.zj189.cloudsale.module.live.livecourse;

import cn.zj189.cloudsale.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zj189.cloudsale.util.UIHelper;

public class LiveVideoActivity extends AppCompatActivity {

    public static void start(Context activity, String url) {
        Intent i = new Intent(activity, LiveVideoActivity.class);
        i.putExtra("url", url);
        activity.startActivity(i);
    }

    /**
     * Null until onCreate gets past the URL check; onConfigurationChanged and onDestroy check it
     * for null.
     */
    private WebView webView;

    /**
     * In portrait the WebView spans the full width, and its height is width times width divided by
     * screen height, so the frame has the screen's proportions turned sideways. For a 1080x1920
     * screen the height is 1,166,400 / 1,920 = 607.5, which integer division truncates to 607.
     */
    private void resizeWebView(WebView webView) {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * width / height);
        webView.setLayoutParams(params);
    }

    private void expandWebView(WebView webView) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (webView != null) {
            // The orientation is read from the resources' configuration after super has run. Any
            // other orientation value leaves the size unchanged.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                expandWebView(webView);
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                resizeWebView(webView);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FULLSCREEN flag hides the status bar.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_video);


        String url = getIntent().getStringExtra("url");
        // A missing or empty URL ends the activity before webView is assigned, so onDestroy finds
        // it null.
        if (TextUtils.isEmpty(url)) {
            UIHelper.showToast("源视频有误");
            finish();
            return;
        }

        webView = (WebView) findViewById(R.id.live_video_web_view);
        resizeWebView(webView);

        UIHelper.initWebViewEasy(webView);
        webView.setWebViewClient(new VideoWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanks the page, clears history and cache, and removes the WebView from its parent
            // before destroying it, as LiveCourseFragment does.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.clearCache(true);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }
}

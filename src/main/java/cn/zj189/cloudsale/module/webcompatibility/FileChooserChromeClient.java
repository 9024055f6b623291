/*
 * Feeds page load progress to the fragment's progress bar. It turns a page's file input request
 * into either the fragment's choice dialog, for images, or a system content chooser.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileChooserChromeClient extends WebChromeClient {

    final WebCompatibilityFragment fragment;

    FileChooserChromeClient(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.progressBar.setProgress(newProgress);
        // The bar is hidden only when progress reaches 100.
        if (newProgress == 100) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A request still pending is answered with null before it is replaced, since the WebView
        // waits for each callback to be answered.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
        }
        fragment.filePathCallback = filePathCallback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Only the first accept type is used; below Lollipop the type stays unset, so the system
        // chooser branch is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null && fileChooserParams.getAcceptTypes().length > 0) {
                intent.setType(fileChooserParams.getAcceptTypes()[0]);
            } else {
                intent.setType("*/*");
            }
        }

        if ("image/*".equals(intent.getType())) {
            fragment.showChoiceDialog();
        } else {
            // Non-image types open a system chooser with request code 0.
            fragment.startActivityForResult(Intent.createChooser(intent, "请选择一张图片"), 0);
        }
        return true;
    }
}

/*
 * When the chooser dialog is cancelled, answers the WebView's pending file request with null, as
 * WebView requires for a cancelled pick. It then clears the callback so it is never answered
 * twice.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.content.DialogInterface;

class FileChooserCancelListener implements DialogInterface.OnCancelListener {
    final WebCompatibilityFragment fragment;

    FileChooserCancelListener(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }
    }
}

/*
 * Routes the choice dialog's answer. The first item goes to the fragment's camera permission
 * request and the second to its storage permission check; any other index is ignored.
 */
package cn.zj189.cloudsale.module.webcompatibility;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class MenuSelectionListener implements MaterialDialog.ListCallback {

    final WebCompatibilityFragment fragment;

    MenuSelectionListener(WebCompatibilityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        switch (which) {
            case 0:
                fragment.requestCameraPermission();
                break;
            case 1:
                fragment.checkStoragePermission();
                break;
        }
    }
}

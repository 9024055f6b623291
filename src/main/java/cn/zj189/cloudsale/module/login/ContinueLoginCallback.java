/*
 * Positive button of the test-mode weak-password dialog: it skips the password change and finishes
 * login through onLoginSuccess.
 */
package cn.zj189.cloudsale.module.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ContinueLoginCallback implements MaterialDialog.SingleButtonCallback {
    final LoginFragment fragment;

    ContinueLoginCallback(LoginFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.onLoginSuccess();
    }
}

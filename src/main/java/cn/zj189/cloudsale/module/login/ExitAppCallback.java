/*
 * Confirm button of the quit dialog on the login screen: it ends the app by killing its own
 * process.
 */
package cn.zj189.cloudsale.module.login;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ExitAppCallback implements MaterialDialog.SingleButtonCallback {
    final LoginActivity activity;

    ExitAppCallback(LoginActivity f) {
        this.activity = f;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

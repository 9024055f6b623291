/*
 * Negative button of the test-mode weak-password dialog. It opens the same password-change screen
 * as ChangePasswordCallback, which the non-test dialog uses.
 */
package cn.zj189.cloudsale.module.login;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.module.passwordmodify.LoginPasswordModifyActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class PasswordModifyCallback implements MaterialDialog.SingleButtonCallback {
    final LoginFragment fragment;

    PasswordModifyCallback(LoginFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.startActivity(fragment.activity, LoginPasswordModifyActivity.class);
    }
}

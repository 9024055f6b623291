/*
 * Button handler for the weak-password dialog that login() shows outside test mode, where it is
 * the only button. It opens the password-change screen.
 */
package cn.zj189.cloudsale.module.login;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.module.passwordmodify.LoginPasswordModifyActivity;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 强制修改密码
 * */
class ChangePasswordCallback implements MaterialDialog.SingleButtonCallback {
    final LoginFragment fragment;

    ChangePasswordCallback(LoginFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.startActivity(fragment.activity, LoginPasswordModifyActivity.class);
    }
}

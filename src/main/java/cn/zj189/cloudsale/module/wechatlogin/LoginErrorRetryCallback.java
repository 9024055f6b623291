/*
 * Negative ("retry") button handler of the login-failed dialog: a press restarts the flow by
 * calling loadInitialState on the fragment's presenter.
 */
package cn.zj189.cloudsale.module.wechatlogin;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class LoginErrorRetryCallback implements MaterialDialog.SingleButtonCallback{
    final WechatLoginFragment fragment;
    LoginErrorRetryCallback(WechatLoginFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.loadInitialState();
    }
}

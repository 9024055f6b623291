/*
 * Lets the Enter key in the password box submit the login, the same call the submit button makes.
 */
package cn.zj189.cloudsale.module.login;

import android.view.KeyEvent;
import android.view.View;

class LoginEnterKeyListener implements View.OnKeyListener {
    final LoginFragment fragment;

    LoginEnterKeyListener(LoginFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-up is consumed, so each press submits once; presenter must already be set.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            fragment.presenter.submitLogin();
            return true;
        }
        return false;
    }
}

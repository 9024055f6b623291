/*
 * Long-press handler on the login background that calls UIHelper.changeRuntime with the fragment's
 * activity.
 */
package cn.zj189.cloudsale.module.login;

import android.view.View;

import cn.zj189.cloudsale.util.UIHelper;

class RuntimeSwitchListener implements View.OnLongClickListener {
    final LoginFragment fragment;

    RuntimeSwitchListener(LoginFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onLongClick(View view) {
        UIHelper.changeRuntime(fragment.activity);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}

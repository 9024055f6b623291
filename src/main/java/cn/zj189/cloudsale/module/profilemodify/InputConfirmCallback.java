/*
 * Passes the typed text to the presenter's saveText and closes the dialog only when that call
 * returns true. A rejected value therefore leaves the dialog open so the user can correct it.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;

class InputConfirmCallback implements MaterialDialog.InputCallback {
    final ProfileModifyFragment fragment;

    InputConfirmCallback(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        if (fragment.presenter.saveText(input.toString()))
            UIHelper.safeDismissDialog(dialog);
    }
}

/*
 * Validates only the edited field's own text after each change; it never reads the confirmation
 * field, so it leaves the mismatch error there untouched.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zj189.cloudsale.util.NumberUtils;

/**
 * Shows the pattern error while the new password fails the password rule, then refreshes the
 * submit button.
 */
class NewPasswordWatcher implements TextWatcher {
    final LoginPasswordModifyFragment fragment;

    NewPasswordWatcher(LoginPasswordModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (NumberUtils.isRightPassword(editable.toString())) {
            fragment.clearNewPasswordError();
        } else {
            fragment.showNewPasswordError();
        }
        // The button refresh runs after either branch, once the new-password error has already
        // been set or cleared.
        fragment.updateSubmitButton();
    }
}

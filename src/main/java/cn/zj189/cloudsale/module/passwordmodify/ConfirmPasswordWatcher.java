/*
 * Runs after each edit of the field it watches, comparing the whole edited text with the current
 * text of the fragment's new-password field.
 */
package cn.zj189.cloudsale.module.passwordmodify;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Shows the mismatch error while the confirmation differs from the new password, then refreshes
 * the submit button.
 */
class ConfirmPasswordWatcher implements TextWatcher {
    final LoginPasswordModifyFragment fragment;

    ConfirmPasswordWatcher(LoginPasswordModifyFragment fragment) {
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
        // The match is exact and case-sensitive, and an empty confirmation matches an empty new
        // password, so clearing both fields clears the error.
        if (TextUtils.equals(fragment.newPasswordEdit.getText().toString(), editable.toString())) {
            fragment.clearConfirmPasswordError();
        } else {
            fragment.showConfirmPasswordError();
        }
        fragment.updateSubmitButton();
    }
}

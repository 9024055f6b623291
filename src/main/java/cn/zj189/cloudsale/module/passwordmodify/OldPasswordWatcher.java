package cn.zj189.cloudsale.module.passwordmodify;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The old password has no rule of its own; each edit only refreshes the submit button.
 */
class OldPasswordWatcher implements TextWatcher {
    final LoginPasswordModifyFragment fragment;

    OldPasswordWatcher(LoginPasswordModifyFragment fragment) {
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
        fragment.updateSubmitButton();
    }
}

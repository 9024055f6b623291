/*
 * After each edit, tells the ClearEditText to show its drawable only while the field has focus and
 * holds text.
 */
package cn.zj189.cloudsale.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear icon of a focused ClearEditText while it holds text.
 */
class ClearTextWatcher implements TextWatcher {
    final ClearEditText editText;

    ClearTextWatcher(ClearEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field, or an unfocused one, hides the drawable. Only text changes reach this
        // watcher, not focus changes.
        editText.setDrawable(editText.hasFocus() && s.length() > 0);
    }
}

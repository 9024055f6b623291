package cn.zj189.cloudsale.module.search;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the record section in step with the stored records while the keyword is edited.
 */
class KeywordTextWatcher implements TextWatcher {
    final SearchFragment fragment;

    KeywordTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        fragment.refreshClearVisibility();
    }
}

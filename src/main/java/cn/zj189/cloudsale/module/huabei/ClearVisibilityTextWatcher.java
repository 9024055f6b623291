/*
 * Watches a value field and, after every change, sets the visibility of the clear icon it was
 * built with.
 */
package cn.zj189.cloudsale.module.huabei;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * Shows the clear button only while the value text holds at least one character.
 */
class ClearVisibilityTextWatcher implements TextWatcher {
    final ConfirmParamsAdapter adapter;
    final ImageView clearImageView;

    ClearVisibilityTextWatcher(ConfirmParamsAdapter adapter, ImageView clearImageView) {
        this.adapter = adapter;
        this.clearImageView = clearImageView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Checks the whole text rather than the change, so emptying the field by any means hides
        // the icon; GONE also gives up the icon's layout space.
        if (editable.toString().length() > 0) {
            clearImageView.setVisibility(View.VISIBLE);
        } else {
            clearImageView.setVisibility(View.GONE);
        }
    }
}

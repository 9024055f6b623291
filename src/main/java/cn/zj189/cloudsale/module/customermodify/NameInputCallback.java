/*
 * Hands the text typed into the fragment's name dialog to the presenter's saveName as a String,
 * with no check for empty input.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class NameInputCallback implements MaterialDialog.InputCallback {

    final CustomerModifyFragment fragment;

    NameInputCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        fragment.presenter.saveName(input.toString());
    }
}

/*
 * Hands the text typed into the phone dialog to the presenter's savePhone; empty input is dropped,
 * so this dialog never clears a phone.
 */
package cn.zj189.cloudsale.module.customermodify;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class PhoneInputCallback implements MaterialDialog.InputCallback {

    final CustomerModifyFragment fragment;

    PhoneInputCallback(CustomerModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        if (input.length() > 0) {
            fragment.presenter.savePhone(input.toString());
        }
    }
}

/*
 * Receives the text typed into the add-tag dialog and asks the presenter to create a tag with it.
 */
package cn.zj189.cloudsale.module.customertarget;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class TargetInputCallback implements MaterialDialog.InputCallback {
    final CustomerTargetFragment fragment;

    TargetInputCallback(CustomerTargetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence inputText) {
        // Empty input is ignored, while any non-empty text, even spaces only, is sent unchanged.
        if(inputText.length() > 0) {
            fragment.presenter.createTarget2(inputText.toString());
        }
    }
}

/*
 * Sends the picked gender row to the presenter as text. The zero-based row becomes a one-based
 * code, so row 0 is sent as "1" and row 1 as "2".
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class GenderSelectListener implements MaterialDialog.ListCallback {
    GenderSelectListener(ProfileModifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        fragment.presenter.saveText(String.valueOf(which + 1));
    }

    final ProfileModifyFragment fragment;
}

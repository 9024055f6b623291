/*
 * Closes the input dialog when its negative button is pressed. This is needed because
 * showInputDialog turns off automatic dismissal, so the dialog would otherwise stay open after
 * cancel.
 */
package cn.zj189.cloudsale.module.profilemodify;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissClickCallback implements MaterialDialog.SingleButtonCallback {
    final ProfileModifyFragment fragment;

    DismissClickCallback(ProfileModifyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        UIHelper.safeDismissDialog(dialog);
    }
}

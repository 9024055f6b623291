/*
 * Handles the bind dialog's confirm button by asking the fragment's presenter to submit the bind.
 * The dialog stays open unless the bind succeeds.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Bind bankcard
 *
 */
class ConfirmBindCallback implements MaterialDialog.SingleButtonCallback {
    final BindBankcardFragment fragment;

    ConfirmBindCallback(BindBankcardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.submitBind();
    }
}

/*
 * Handles the confirm button of the unbind prompt. It passes the card's full account number,
 * captured when the prompt was built, to the fragment's presenter for the unbind request.
 */
package cn.zj189.cloudsale.module.bankcard;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/** Unbind bankcard
 *
 */
class UnbindCallback implements MaterialDialog.SingleButtonCallback {

    final BindBankcardFragment fragment;
    final String cardNumber;

    UnbindCallback(BindBankcardFragment fragment, String cardNumber) {
        this.fragment = fragment;
        this.cardNumber = cardNumber;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        fragment.presenter.unbindBankcard(cardNumber);
    }
}

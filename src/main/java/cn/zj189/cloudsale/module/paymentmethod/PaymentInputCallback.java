/*
 * Takes the account typed into the dialog from PaymentMethodFragment.showAccountDialog and trims
 * it. It stores the account on the fragment, which prefills the next dialog, then requests a QR
 * code for the fragment's payment number and that account.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class PaymentInputCallback implements MaterialDialog.InputCallback {

    final PaymentMethodFragment fragment;

    PaymentInputCallback(PaymentMethodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
        String account = input.toString().trim();
        fragment.payAccount = account;
        fragment.presenter.fetchOldQrCode(
                fragment.paymentSn,
                fragment.payAccount);
    }
}

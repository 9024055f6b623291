/*
 * Input-dialog callback that trims the typed text and stores it as the fragment's defaultPhone. It
 * then passes that value, with the fragment's orderSn, to requestBestPayQrCode.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.MaterialDialog;

class RemarkInputListener implements MaterialDialog.InputCallback {
	final ConfirmPaymentFragment fragment;

	RemarkInputListener(ConfirmPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
		fragment.defaultPhone = input.toString().trim();
		fragment.presenter.requestBestPayQrCode(fragment.orderSn, fragment.defaultPhone);
	}
}

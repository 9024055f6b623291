/*
 * Positive-button callback of the dialog warning that the entered coupon is unusable. It clears
 * the phone field and settles the order with the arguments captured by the parent
 * SubmitOrderClickListener.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ContinueOrderListener implements MaterialDialog.SingleButtonCallback {
	final SubmitOrderClickListener parent;

	ContinueOrderListener(SubmitOrderClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		parent.presenter.view.getPhoneEditText().setText("");
		parent.presenter.doSettle(
				parent.cartList, parent.items, parent.useBalance,
				parent.useCoupon, parent.useCash, parent.settleExtra
		);
	}
}

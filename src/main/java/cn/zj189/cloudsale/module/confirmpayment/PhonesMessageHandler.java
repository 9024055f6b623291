/*
 * Handler callback that recalculates the price for message code 0, once the presenter exists, from
 * the cart item and phones list. Returning false lets the Handler's own handleMessage run as well.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.os.Handler;
import android.os.Message;

class PhonesMessageHandler implements Handler.Callback {

	final ConfirmPaymentFragment fragment;

	PhonesMessageHandler(ConfirmPaymentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 0 && fragment.presenter != null) {
            fragment.presenter.calculatePrice(fragment.cartItem, fragment.buyModel.getPhonesV2());
        }

        return false;
	}
}

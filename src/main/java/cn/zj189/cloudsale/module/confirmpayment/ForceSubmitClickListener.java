/*
 * Dialog positive-button callback that submits an order with no further checks. At construction it
 * captures the cart, parameter items, balance, coupon and cash flags and the settle extra. On
 * click it clears the phone field and passes those values unchanged to the presenter's doSettle.
 * Its click behaviour matches ContinueOrderListener, but it holds its own copies of the arguments.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;

import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.CartListModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class ForceSubmitClickListener implements MaterialDialog.SingleButtonCallback {
	final ConfirmPaymentPresenter presenter;

	final CartListModel cartList;

	final List items;

	final boolean useBalance;

	final boolean useCoupon;

	final boolean useCash;

	final OrderParams.Settle.SettleExtra settleExtra;

	ForceSubmitClickListener(ConfirmPaymentPresenter presenter,
	                         CartListModel cartList,
	                         List items, boolean useBalance, boolean useCoupon,
	                         boolean useCash, OrderParams.Settle.SettleExtra settleExtra) {
		this.presenter = presenter;
		this.cartList = cartList;
		this.items = items;
		this.useBalance = useBalance;
		this.useCoupon = useCoupon;
		this.useCash = useCash;
		this.settleExtra = settleExtra;
	}

	@Override
	public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
		// The phone field is emptied before doSettle runs, so doSettle finds it empty.
		presenter.view.getPhoneEditText().setText("");
		presenter.doSettle(cartList, items, useBalance, useCoupon, useCash, settleExtra);
	}

}

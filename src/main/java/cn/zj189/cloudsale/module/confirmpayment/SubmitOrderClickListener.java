/*
 * Confirm-submit dialog callback that settles the order, first warning if an entered coupon was
 * found unusable. It reads the coupon code from the view and the couponUsable flag that
 * CouponCheckSubscriber sets on the presenter. If the user chooses to continue,
 * ContinueOrderListener reuses the captured cart, items, payment flags and settle extra.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.CartListModel;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class SubmitOrderClickListener implements MaterialDialog.SingleButtonCallback {
	final ConfirmPaymentPresenter presenter;

	final CartListModel cartList;

	final List items;

	final boolean useBalance;

	final boolean useCoupon;

	final boolean useCash;

	final OrderParams.Settle.SettleExtra settleExtra;

	SubmitOrderClickListener(
			ConfirmPaymentPresenter presenter, CartListModel cartList,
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
		// With no coupon code entered, the usability flag is ignored and the order settles
		// directly.
		if (!TextUtils.isEmpty(presenter.view.getCouponCode())) {

			// An unusable coupon opens a second dialog. The order is settled only if its positive
			// button is pressed, and cancelling drops the submission.
			if (!presenter.couponUsable) {

				new MaterialDialog
						.Builder(presenter.view.getFragment().getActivity())
						.content("当前商品无法享用该优惠，是否继续下单？")
						.positiveText("继续下单")
						.negativeText(R.string.cancel)
						.onPositive(new ContinueOrderListener(this))
						.show();
			} else {
				presenter.doSettle(
						cartList, items, useBalance, useCoupon,
						useCash, settleExtra
				);
			}
		} else {
			presenter.doSettle(
					cartList, items, useBalance, useCoupon, useCash,
					settleExtra
			);
		}
	}
}

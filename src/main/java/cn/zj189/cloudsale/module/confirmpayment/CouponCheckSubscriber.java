/*
 * Handles the server's verdict on a coupon, then requests a new price. It records whether the
 * coupon is usable in the presenter's shared couponUsable flag, which SubmitOrderClickListener
 * later reads. It then builds a calculate request for either the group-buy or the normal endpoint
 * and hands the observable to the presenter to subscribe. The constructor captures the user,
 * quantity, cart items, settle extra and coupon code that this request needs.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.CalculateModel;
import cn.zj189.cloudsale.model.CouponCheckModel;
import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxSubscriber;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;

class CouponCheckSubscriber extends RxSubscriber<CouponCheckModel> {

	final ConfirmPaymentPresenter presenter;

	final UserModel.UserBean user;

	final int quantity;

	final ArrayList cartItems;

	final OrderParams.Settle.SettleExtra settleExtra;

	final String couponCode;

	CouponCheckSubscriber(
			ConfirmPaymentPresenter presenter, boolean showLoading, boolean showError,
			UserModel.UserBean user, int quantity, ArrayList cartItems,
			OrderParams.Settle.SettleExtra settleExtra, String couponCode) {
		super(showLoading, showError);
		this.presenter = presenter;
		this.user = user;
		this.quantity = quantity;
		this.cartItems = cartItems;
		this.settleExtra = settleExtra;
		this.couponCode = couponCode;
	}

	@Override
	protected void _onError() {
		presenter.view.hideLoading();
	}

	@Override
	protected void _onNext(CouponCheckModel checkModel) {
		// A useStatus of 0 marks the coupon usable. Any other value clears the flag and shows a
		// toast saying the current product cannot use this discount.
		if (checkModel.getResult().getUseStatus() == 0) {
			presenter.couponUsable = true;
		} else {
			presenter.couponUsable = false;
			UIHelper.showToast("当前商品无法享用该优惠");
		}

		String coupon = presenter.view.getCouponCode();

		// An unusable coupon is sent as an empty string so the price is calculated without it; the
		// captured couponCode is still passed as a separate argument.
		if (!presenter.couponUsable) {
			coupon = "";
		}

		io.reactivex.Observable<Response<CalculateModel>> observable;
		// Group buys go to groupCalculate with the user's id, name and portrait, the group-buy id
		// and the from-cart flag; other orders go to calculate with null in both of those slots.
		if (presenter.view.isGroupBuy2()) {
			OrderParams.GroupBuyStartInfo model;
			model = new OrderParams.GroupBuyStartInfo(
					user.getUserid(), user.getName(),
					user.getPortrait(), presenter.view.getGroupBuyId()
			);

			observable = NetManager
					.create(Order.class)
					.groupCalculate(OrderParams.Companion.getCalculate(
							quantity, presenter.view.getAddressId(),
							cartItems, coupon, settleExtra, couponCode, model, presenter.view.isFromCart()
					));
		} else {
			observable = NetManager
					.create(Order.class)
					.calculate(OrderParams.Companion.getCalculate(
							quantity, presenter.view.getAddressId(),
							cartItems, coupon, settleExtra,
							couponCode, null, null
					));
		}
		// The recalculation is issued only after a successful check; on error only the loading
		// indicator is hidden.
		presenter.subscribeCalculate(observable);
	}

	@Override
	protected void hideLoading() {
		presenter.view.hideLoading();
	}

	@Override
	protected void showLoading() {
		presenter.view.showLoading();
	}
}

/*
 * Completes a new-style settle once the agreement signature image has been uploaded. The upload
 * utility calls its loading hooks and passes the upload result to onNext. onNext appends the
 * signature as an order parameter and submits a NewSettle request. That request is built from the
 * cart's product id, view fields, the user id, the address region and the settle extra's identity
 * fields. The presenter's SettleSubscriber handles the response, and an upload error only shows a
 * network-error toast.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.CartListModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

class NewSettleUploadTask implements ImageUtil.UploadTask {
	final ConfirmPaymentPresenter presenter;

	final List items;

	final CartListModel cart;

	final UserModel.UserBean user;

	final OrderParams.Settle.SettleExtra settleExtra;

	NewSettleUploadTask(ConfirmPaymentPresenter presenter, List items,
	                    CartListModel cart, UserModel.UserBean user,
	                    OrderParams.Settle.SettleExtra settleExtra) {
		this.presenter = presenter;
		this.items = items;
		this.cart = cart;
		this.user = user;
		this.settleExtra = settleExtra;
	}

	@Override
	public void hideLoading() {
		presenter.view.hideLoading();
	}

	@Override
	public void onError() {
		UIHelper.showToast("网络异常");
	}

	@Override
	public void onNext(PictureUploadModel.ResultBean resultBean) {
		// Adds the same required agreementSign Image parameter as the group-buy path, changing the
		// captured items list in place.
		ParamModel model = new ParamModel();
		model.setParamCode("agreementSign");
		model.setParamName("协议签名");
		model.setParamType("Image");
		model.setParamValue(resultBean.getImageUrl());
		model.setRequired(1);
		items.add(model);

		// getAddress is dereferenced three times and settleExtra twice, so both must be non-null
		// when the upload finishes; province, city and area are read at that moment.
		OrderParams.NewSettle settle = new OrderParams.NewSettle(
				cart.getProductId(), presenter.view.getOrderSource(),
				presenter.view.getSource(), presenter.view.getShopId(),
				user.getUserid(),
				presenter.view.getAddress().getProvince(),
				presenter.view.getAddress().getCity(),
				presenter.view.getAddress().getArea(),
				settleExtra.getIdCard(),
				settleExtra.getReal_name(),
				items
		);
		RxManager.getInstance().subscribe(
				presenter.view, NetManager
						.create(Order.class)
						.newSettle(settle),
				presenter.new SettleSubscriber()
		);
	}

	@Override
	public void showLoading() {
		presenter.view.showLoading();
	}
}

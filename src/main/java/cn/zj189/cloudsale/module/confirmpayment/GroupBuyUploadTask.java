/*
 * Finishes a group-buy order once the agreement signature image has been uploaded. The upload
 * utility drives its loading hooks and delivers the upload result to onNext. onNext adds the image
 * URL to the order parameters and submits a GroupBuy settle request carrying the current user's
 * start info, and the presenter's SettleSubscriber handles the response. An upload failure only
 * shows a network-error toast.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.model.PictureUploadModel;
import cn.zj189.cloudsale.model.UserModel;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;
import cn.zj189.cloudsale.util.ImageUtil;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

class GroupBuyUploadTask implements ImageUtil.UploadTask {
	final ConfirmPaymentPresenter presenter;

	final List items;

	final int quantity;

	final ArrayList couponIds;

	final OrderParams.Settle.SettleExtra settleExtra;

	final UserModel.UserBean user;

	GroupBuyUploadTask(ConfirmPaymentPresenter presenter, List items,
	                   int quantity, ArrayList couponIds,
	                   OrderParams.Settle.SettleExtra settleExtra, UserModel.UserBean user) {
		this.presenter = presenter;
		this.items = items;
		this.quantity = quantity;
		this.couponIds = couponIds;
		this.settleExtra = settleExtra;
		this.user = user;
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
		// The signature becomes a required Image parameter under the code agreementSign. The
		// captured items list is changed in place, so the caller's list gains this entry too.
		ParamModel model = new ParamModel();
		model.setParamCode("agreementSign");
		model.setParamName("协议签名");
		model.setParamType("Image");
		model.setParamValue(resultBean.getImageUrl());
		model.setRequired(1);
		items.add(model);

		// Shop id, order source, source, message and address id are read from the view when the
		// upload finishes, not when the task was created.
		OrderParams.GroupBuy buy = new OrderParams.GroupBuy(
				quantity, presenter.view.getShopId(),
				presenter.view.getOrderSource(), presenter.view.getSource(),
				presenter.view.getMessage(), "", presenter.view.getAddressId(),
				couponIds, settleExtra, items, presenter.view.isFromCart(),
				new OrderParams.GroupBuyStartInfo(
						user.getUserid(),
						user.getName(),
						user.getPortrait(),
						presenter.view.getGroupBuyId()
				)
		);

		// A new inner SettleSubscriber of the presenter handles the settle response.
		RxManager.getInstance().subscribe(
				presenter.view,
				NetManager.create(Order.class).groupbuySettle(buy),
				presenter.new SettleSubscriber()
		);

	}

	@Override
	public void showLoading() {
		presenter.view.showLoading();
	}
}

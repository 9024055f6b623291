/*
 * Takes the user through paying a list of sub-orders one at a time by QR code. initViews parses
 * the JSON sub-order list and shows the entry at currentIndex. Each entry either encodes its
 * stored QR string or asks the presenter to fetch one, which arrives later through showQrCode. The
 * action button queries the payment status of the current sub-order. onPayQueried advances
 * currentIndex on a successful trade and, after the last sub-order, opens the order detail in
 * modes 1 and 2. refreshCurrentOrder calls the presenter without a null check, so it relies on
 * setPresenter having run first.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.model.PayQueryModel;
import cn.zj189.cloudsale.model.SubOrderInfosBean;
import cn.zj189.cloudsale.module.orderdetail.huabei.HuabeiOrderDetailActivity;
import cn.zj189.cloudsale.module.qrcode.QrCodeEncoder;
import cn.zj189.cloudsale.util.LogUtils;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.google.zxing.WriterException;

import java.util.List;

public class HuaBeiPayFragment extends BaseFragment implements PayView {

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_huabei_pay;
	}


	private PayPresenter presenter;
	private MaterialDialog loadingDialog;
	/**
	 * Set by showOrder; the stored-QR branch encodes from this field, and both callers pass
	 * subOrders at currentIndex.
	 */
	private SubOrderInfosBean currentOrder;

	private TextView priceText;
	private ImageView qrImageView;

	/**
	 * Index into subOrders of the sub-order being paid. Only onPayQueried advances it, and it
	 * reaches subOrders.size() once the last payment succeeds.
	 */
	private int currentIndex = 0;
	/**
	 * In mode 2 the QR code is always fetched from the server. In modes 1 and 2 the order detail
	 * opens once every sub-order is paid.
	 */
	private int mode;
	private String orderId;
	private List<SubOrderInfosBean> subOrders;

	public Button getActionButton() {
		return findView(R.id.btn_action);
	}

	/**
	 * Opens the detail screen for orderId, then finishes the hosting activity so that Back does
	 * not return to this payment screen.
	 */
	public void openOrderDetail(int delay) {
		HuabeiOrderDetailActivity.start(activity, orderId);
		finishActivity();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_action) {
			// The index check stops queries once every sub-order is paid. The null check covers
			// the case where no presenter is attached.
			if (getCurrentIndex() < subOrders.size() && presenter != null) {
				presenter.queryPayStatus(subOrders.get(getCurrentIndex()).getSubOrderNo());
			}
		}
	}

	public static HuaBeiPayFragment newInstance(int mode, String orderId, String subOrders) {
		HuaBeiPayFragment fragment = new HuaBeiPayFragment();
		Bundle args = new Bundle();
		args.putInt("mode", mode);
		args.putString("orderId", orderId);
		args.putString("json", subOrders);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void initViews() {
		mode = getArguments().getInt("mode");
		orderId = getArguments().getString("orderId");
		String json = getArguments().getString("json");
		// Without an order id or sub-order JSON there is nothing to pay, so the activity closes
		// before any views are bound.
		if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(json)) {
			finishActivity();
			return;
		}
		priceText = findView(R.id.price_text);
		qrImageView = findView(R.id.iv_qr);
		// fastjson turns the JSON array into beans, and the entry at the starting index 0 is shown
		// first.
		subOrders = JSON.parseArray(json, SubOrderInfosBean.class);
		showOrder(subOrders.get(getCurrentIndex()));
		setOnClickListeners(this, new int[]{R.id.btn_action});
	}

	@Override
	public void setPresenter(PayPresenter payPresenter) {
		presenter = payPresenter;
	}

	@Override
	public void showLoading() {
		// The dialog is built once, on first use, and reused for later loads; cancelable(false)
		// keeps the user from dismissing it.
		if (loadingDialog == null) {
			loadingDialog = new MaterialDialog.Builder(activity).content("正在加载，请耐心等候").cancelable(false).progress(true, 0).build();
		}
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		UIHelper.safeDismissDialog(loadingDialog);
	}

	public void showOrder(SubOrderInfosBean bean) {
		currentOrder = bean;
		refreshCurrentOrder();
	}

	@Override
	public void showQrCode(String res) {
		try {
			// If encoding fails, the error is only logged and the previous image stays in place.
			Bitmap qr = QrCodeEncoder.encode(res, UIHelper.getPixel(R.dimen.qr_size_test), false);
			qrImageView.setImageBitmap(qr);
		} catch (WriterException e) {
			LogUtils.e("Exception:%s", e);
		}
	}

	public void refreshCurrentOrder() {
		SubOrderInfosBean order = subOrders.get(getCurrentIndex());
		// The label is the sub-order's subject, a colon, then the formatted pay money.
		priceText.setText(order.getSubject() + ":" + UIHelper.getPrice(order.getPayMoney()));
		// Mode 2 or a missing QR code means the code has to be fetched from the server
		if (!(mode == 2 || TextUtils.isEmpty(order.getQrCode()))) {
			try {
				Bitmap qr = QrCodeEncoder.encode(currentOrder.getQrCode(), UIHelper.getPixel(R.dimen.qr_size_test), false);
				qrImageView.setImageBitmap(qr);
			} catch (WriterException e) {
				LogUtils.e("Exception:%s", e);
			}
		} else {
			// The fetched code is displayed later, when the presenter's subscriber calls
			// showQrCode.
			presenter.requestOldQrCode(orderId, order.getSubOrderNo());
		}

		// Every sub-order except the last gets the label asking to pay the difference next. For
		// example, with 3 sub-orders, indexes 0 and 1 show that label and index 2 shows the finish
		// label.
		if (getCurrentIndex() < this.subOrders.size() - 1) {
			getActionButton().setText("下一步请支付差价");
		} else {
			getActionButton().setText("完成支付");
		}
	}

	@Override
	public void onPayQueried(PayQueryModel queryModel) {
		// Calling equalsIgnoreCase on the constant means a null trade status counts as unpaid
		// rather than throwing.
		if ("TRADE_SUCCESS".equalsIgnoreCase(queryModel.getResult().getTradeStatus())) {
			// A success moves on to the next sub-order. After the last one the index equals the
			// list size, which disables further queries from the button.
			currentIndex++;
			if (getCurrentIndex() < this.subOrders.size()) {
				showOrder(this.subOrders.get(getCurrentIndex()));
			} else {
				// In any other mode the screen stays open after the final payment.
				if (this.mode == 1 || this.mode == 2) {
					openOrderDetail(0);
				}
			}
		} else {
			// If the trade has not succeeded, a toast asks the user to scan the QR code and pay
			// for the current sub-order's subject.
			UIHelper.showToast("请先扫描二维码为" + this.subOrders.get(getCurrentIndex()).getSubject() + "进行付款");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The presenter is detached when the fragment is destroyed.
		if (presenter != null) {
			presenter.detach();
		}
	}
}

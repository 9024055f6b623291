/*
 * Contract between the confirm-payment presenter and its screen. The presenter and this package's
 * subscribers and listeners reach it as presenter.view. They read order inputs from it, such as
 * address, pay type, coupon code, quantity, shop and group-buy ids and form fields. They push
 * results back through it: the calculated price, order number, QR code, success or error messages
 * and the loading state.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import android.widget.EditText;
import android.widget.TextView;

import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.AddressBean;
import cn.zj189.cloudsale.model.CalculateModel;
import cn.zj189.cloudsale.model.ParamModel;
import cn.zj189.cloudsale.view.SwitchView;

import java.util.List;

public interface ConfirmPaymentView extends BaseView<PaymentView> {

	AddressBean getAddress();

	SwitchView getCouponSwitch();

	SwitchView getInvoiceSwitch();

	int getPayType();

	boolean isInvoiceEnabled();

	String getOrderSource();

	String getCouponCode();

	String getCouponNumber();

	OrderParams.Settle.SettleExtra getSettleExtra();

	boolean isCouponApplied();

	BaseFragment getFragment();

	List<ParamModel> getParamList();

	void showCalculateResult(CalculateModel calculateModel);

	void showOrderNumber(String orderSn);

	void showErrorMessage(String message);

	void refreshTotal();

	void updateRemark(String remark, String time);

	String getMessage();

	TextView getTotalPriceView();

	void refreshPrice();

	/**
	 * showLoading and hideLoading are called from the subscribers and upload tasks in this package
	 * around their network requests.
	 */
	void showLoading();

	void hideLoading();

	int getInstallmentNum();

	String getSource();

	String getNickname();

	String getPhoneNumber();

	TextView getPayTypeView();

	String getContactName();

	TextView getAddressView();

	void resetState();

	EditText getRemarkEditText();

	EditText getInvoiceEditText();

	EditText getPhoneEditText();

	boolean isOfflinePay();

	int getQuantity();

	/**
	 * Selects the group-buy path. When true, a coupon check recalculates through groupCalculate
	 * with the current user's start info instead of calculate.
	 */
	boolean isGroupBuy2();

	String getShopId();

	String getGroupBuyId();

	boolean isFromCart();

	void showQrCode(String code);

	void showAddressText(String result);

	String getAddressId();

	String getOrderId();

	void showCodOrderSuccess();

	void showFreeOrderSuccess();

	boolean isAgreementChecked();

	boolean isAgreementRequired();

}

/*
 * Contract that ConfirmPaymentPresenter implements on top of BasePresenter: the screen's calls for
 * a bestpay QR code, price calculation, validate-then-settle and charging an existing order with a
 * chosen pay type.
 */
package cn.zj189.cloudsale.module.confirmpayment;

import cn.zj189.cloudsale.base.BasePresenter;
import cn.zj189.cloudsale.model.CartListModel;
import cn.zj189.cloudsale.model.PhoneModel;

import java.util.List;

public interface PaymentView extends BasePresenter {

    void requestBestPayQrCode(String sn, String source);

    void calculatePrice(CartListModel cartModel, List<PhoneModel> phoneNumbers);

    void checkAndSettle(CartListModel cartModel, List<PhoneModel> phoneNumbers, boolean confirmPrice, boolean uimCardNumber, boolean relatedSchool, boolean realNameIdCard, String securityNumber);

    void requestHangDianCharge(String orderNumber, String payType);

}

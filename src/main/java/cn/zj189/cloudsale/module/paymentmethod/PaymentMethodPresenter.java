/*
 * Payment actions: pay with a charge, request a charge, or fetch a QR code for an account.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PaymentMethodPresenter extends BasePresenter {

    void startPingppPayment(String charge, String paymentSn);

    void chargePayment(String paymentMethod, String paymentSn);

    void fetchOldQrCode(String paymentSn, String account);
}

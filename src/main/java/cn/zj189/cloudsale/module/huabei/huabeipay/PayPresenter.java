/*
 * Payment presenter contract: fetch a sub-order's QR code, and query the payment status of an
 * order number.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import cn.zj189.cloudsale.base.BasePresenter;

public interface PayPresenter extends BasePresenter {
    void requestOldQrCode(String orderId, String subOrderId);

    void queryPayStatus(String orderId);
}

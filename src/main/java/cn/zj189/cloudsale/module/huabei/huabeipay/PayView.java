/*
 * View contract for the payment screen: loading dialog control, receiving a payment query result,
 * and displaying a QR code from its string.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import cn.zj189.cloudsale.base.BaseView;
import cn.zj189.cloudsale.model.PayQueryModel;

public interface PayView extends BaseView<PayPresenter> {
    void hideLoading();

    void onPayQueried(PayQueryModel payQueryModel);

    void showLoading();

    void showQrCode(String qrCode);
}

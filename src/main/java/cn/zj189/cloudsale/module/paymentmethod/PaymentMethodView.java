/*
 * What the payment presenter and its subscribers need from the screen: loading state, the fragment
 * to launch payment from, the payment number, and outcome callbacks.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import cn.zj189.cloudsale.base.BaseFragment;
import cn.zj189.cloudsale.base.BaseView;

public interface PaymentMethodView extends BaseView<PaymentMethodPresenter> {
    void showLoading();

    void hideLoading();

    BaseFragment getFragment();

    String getPaymentSn();

    void launchBestpay(String qrCode);

    void onCodOrderPlaced();

    void showError(String message);
}

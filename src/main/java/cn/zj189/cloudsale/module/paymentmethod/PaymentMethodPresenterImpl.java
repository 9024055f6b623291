/*
 * Presenter for the payment screen. It binds to the view when constructed and turns view actions
 * into requests, each with a subscriber that calls back through the package-private view field.
 * Charge replies may in turn call startPingppPayment here.
 */
package cn.zj189.cloudsale.module.paymentmethod;

import cn.zj189.cloudsale.api.order.Order;
import cn.zj189.cloudsale.api.order.OrderParams;
import cn.zj189.cloudsale.api.pay.Pay;
import cn.zj189.cloudsale.api.pay.PayParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

import com.pingplusplus.android.Pingpp;

public class PaymentMethodPresenterImpl implements PaymentMethodPresenter {

    PaymentMethodView view;

    public PaymentMethodPresenterImpl(PaymentMethodView view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void startPingppPayment(String charge, String paymentSn) {
        // Pingpp is started from the view's fragment, so its result comes back to that fragment's
        // onActivityResult.
        Pingpp.createPayment(view.getFragment(), charge);
    }

    @Override
    public void chargePayment(String paymentMethod, String paymentSn) {
        Order apiOrder = NetManager.create(Order.class);
        // The request uses the view's payment number, while the paymentSn argument is passed only
        // to the subscriber.
        RxManager.getInstance().subscribe(view, apiOrder.charge(OrderParams.Companion.createHangDianCharge(view.getPaymentSn(), paymentMethod)),
                new PaymentChargeSubscriber(this, true, true, paymentMethod, paymentSn));
    }

    @Override
    public void fetchOldQrCode(String paymentSn, String account) {
        Pay apiOrder = NetManager.create(Pay.class);
        RxManager.getInstance().subscribe(view, apiOrder.getOldQrCode(new PayParams.Old(paymentSn, "bestpay",
                        new PayParams.Extra(account))),
                new PaymentQrSubscriber(this, true, true));
    }
}

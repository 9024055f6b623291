/*
 * Issues the payment network calls for a PayView through the shared RxManager. Each response is
 * handled by its own subscriber, which reports back through the view field.
 */
package cn.zj189.cloudsale.module.huabei.huabeipay;

import cn.zj189.cloudsale.api.pay.Pay;
import cn.zj189.cloudsale.api.pay.PayParams;
import cn.zj189.cloudsale.network.NetManager;
import cn.zj189.cloudsale.rxjava.RxManager;

public class PayPresenterImpl implements PayPresenter {
	PayView view;

	public PayPresenterImpl(PayView view) {
		this.view = view;
		// The presenter registers itself on the view during construction, so creating the object
		// is enough to wire up both sides.
		view.setPresenter(this);
	}

	@Override
	public void requestOldQrCode(String orderId, String subOrderId) {
		// The sub order id is only sent when it differs from the order id
		if (orderId.equals(subOrderId)) {
			// For example, a single payment whose sub-order number equals the order id sends only
			// the order id.
			subOrderId = null;
		}
		RxManager.getInstance().subscribe(view, NetManager.create(Pay.class).getOldQrCode(new PayParams.Old(orderId, subOrderId)), new OldQrCodeSubscriber(this, true, false));
	}

	@Override
	public void queryPayStatus(String orderId) {
		// The view is passed to RxManager together with the request, as it is for the QR code
		// call.
		RxManager.getInstance().subscribe(view, NetManager.create(Pay.class).query(new PayParams.Query(orderId)), new QueryPaySubscriber(this, true, false));
	}

	@Override
	public void detach() {

	}
}

package cn.zj189.cloudsale.module.push;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

/**
 * Result of binding the push client id to the user. A failed bind is repeated by RebindTask one
 * second later, with this subscriber's client id.
 */
class BindResultSubscriber extends RxSubscriber<Response<String>> {
    final PushIntentService service;
    final String clientId;

    BindResultSubscriber(PushIntentService service, boolean showLoading, boolean cancelable, String clientId) {
        super(showLoading, cancelable);
        this.service = service;
        this.clientId = clientId;
    }

    @Override
    protected void _onNext(Response<String> response) {

    }

    @Override
    protected void _onError() {
        service.handler.postDelayed(new RebindTask(this), 1000);
    }
}

/*
 * Handles a string response: status 0 tells the view the live has ended, and any other status is
 * ignored. Errors produce nothing here, and the loading indicator follows the request.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class ResponseSubscriber extends RxSubscriber<Response<String>> {
    final LiveRecordPresenterImpl parent;

    ResponseSubscriber(LiveRecordPresenterImpl parent, boolean show, boolean cancelable) {
        super(show, cancelable);
        this.parent = parent;
    }

    @Override
    protected void _onNext(Response<String> stringResponse) {
        if (stringResponse.getStatus() == 0) {
            parent.view.onLiveEnded();
        }
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void showLoading() {
        parent.view.showLoading();
    }

    @Override
    protected void hideLoading() {
        parent.view.hideLoading();
    }
}

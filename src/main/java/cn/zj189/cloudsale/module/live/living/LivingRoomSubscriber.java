/*
 * Receives the room-list response and forwards the result list and the loading start and end to
 * the presenter's view.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LivingRoomSubscriber extends RxSubscriber<LiveRoomModel> {
    final LivingPresenterImpl presenter;

    LivingRoomSubscriber(LivingPresenterImpl p, boolean showDialog, boolean showToast) {
        // Both flags go straight to RxSubscriber; LivingPresenterImpl passes true and false.
        super(showDialog, showToast);
        this.presenter = p;
    }

    @Override
    protected void _onNext(LiveRoomModel o) {
        // Only the result list is passed on; showRooms handles a null or empty list.
        presenter.view.showRooms(o.getResult());
    }

    @Override
    protected void _onError() {

    }

    @Override
    protected void hideLoading() {
        presenter.view.hideLoading();
    }

    @Override
    protected void showLoading() {
        presenter.view.showLoading();
    }
}

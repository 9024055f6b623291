/*
 * Handles a string response to a live-room image action. Only a message equal to "success" reloads
 * the materials, and any other message leaves the list as it is.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.Response;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LiveRoomResponseSubscriber extends RxSubscriber<Response<String>> {
    final LiveRoomImageActivity activity;

    LiveRoomResponseSubscriber(LiveRoomImageActivity liveRoomImageActivity, boolean showLoading, boolean specialHandle) {
        super(showLoading, specialHandle);
        this.activity = liveRoomImageActivity;
    }

    /**
     * Loading is also hidden on error here.
     */
    @Override
    protected void _onError() {
        this.activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.activity.showLoading();
    }

    @Override
    protected void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    protected void _onNext(Response<String> response) {
        // Putting the literal first avoids a NullPointerException when the message is null.
        if ("success".equals(response.getMessage())) {
            this.activity.loadMaterials();
        }
    }
}

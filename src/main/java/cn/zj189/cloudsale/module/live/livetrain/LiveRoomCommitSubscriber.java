/*
 * After a post to the live room succeeds, reloads the activity's image materials. The two
 * constructor flags go to the RxSubscriber base unchanged, and both loading hooks forward to the
 * activity.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.LiveCommitModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

class LiveRoomCommitSubscriber extends RxSubscriber<LiveCommitModel> {
    final LiveRoomImageActivity activity;

    LiveRoomCommitSubscriber(LiveRoomImageActivity liveRoomImageActivity, boolean showLoading, boolean specialHandle) {
        super(showLoading, specialHandle);
        this.activity = liveRoomImageActivity;
    }

    @Override
    protected void _onNext(LiveCommitModel liveCommitModel) {
        this.activity.loadMaterials();
    }

    @Override
    protected void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.activity.showLoading();
    }

    /**
     * Errors produce no action here.
     */
    @Override
    protected void _onError() {
    }
}

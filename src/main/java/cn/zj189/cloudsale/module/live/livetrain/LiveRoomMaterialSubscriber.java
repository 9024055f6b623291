/*
 * Shows a fetched list of image materials in the live-room image activity and turns the
 * empty-state view on or off depending on whether the list has items. The loading hooks forward to
 * the activity, and errors are ignored.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.model.LiveMaterialModel;
import cn.zj189.cloudsale.rxjava.RxSubscriber;

import java.util.List;

class LiveRoomMaterialSubscriber extends RxSubscriber<LiveMaterialModel> {
    final LiveRoomImageActivity activity;

    LiveRoomMaterialSubscriber(LiveRoomImageActivity liveRoomImageActivity, boolean showLoading, boolean specialHandle) {
        super(showLoading, specialHandle);
        this.activity = liveRoomImageActivity;
    }

    @Override
    protected void _onNext(LiveMaterialModel liveMaterialModel) {
        List<LiveMaterialModel.ResultBean> result = liveMaterialModel.getResult();
        // A null result and an empty list are treated alike: both show the placeholder text.
        if (result == null || result.size() == 0) {
            this.activity.showEmptyView(R.id.live_room_image_empty, true, "暂未有图片素材");
        } else {
            this.activity.showEmptyView(R.id.live_room_image_empty, false, "");
        }
        // The adapter receives the result in every case, including null.
        this.activity.adapter.setData(result);
    }

    @Override
    protected void hideLoading() {
        this.activity.hideLoading();
    }

    @Override
    protected void showLoading() {
        this.activity.showLoading();
    }

    @Override
    protected void _onError() {
    }
}

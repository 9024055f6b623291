/*
 * Turns a delete tap at a list position into a delete request for that material, looking up its id
 * in the activity adapter's data.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.model.LiveMaterialModel;

class LiveRoomImageSelectListener implements LiveRoomImageAdapter.OnDeleteListener {
    final LiveRoomImageActivity activity;

    LiveRoomImageSelectListener(LiveRoomImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(int i) {
        this.activity.deleteMaterial(((LiveMaterialModel.ResultBean) activity.adapter.getData().get(i)).getId());
    }
}

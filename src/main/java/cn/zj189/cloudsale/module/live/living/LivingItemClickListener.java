/*
 * Opens the live-training screen for a tapped room, passing the room serialized as a JSON string.
 */
package cn.zj189.cloudsale.module.live.living;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;

import com.alibaba.fastjson.JSON;

class LivingItemClickListener implements CommonAdapter.OnItemClickListener {
    final LivingFragment fragment;

    LivingItemClickListener(LivingFragment f) {
        this.fragment = f;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, so it must be within the list last given to
        // showRooms.
        LiveRoomModel.ResultBean bean = fragment.adapter.getData().get(position);
        LiveTrainActivity.start(fragment.activity, JSON.toJSONString(bean));
    }
}

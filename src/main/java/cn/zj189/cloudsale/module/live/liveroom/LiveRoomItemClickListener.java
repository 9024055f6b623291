/*
 * Opens the training screen for a tapped topic. It uses the click position to read the topic from
 * the fragment's adapter, serializes it to a JSON string with fastjson, and passes that string to
 * LiveTrainActivity.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveRoomModel;
import cn.zj189.cloudsale.module.live.livetrain.LiveTrainActivity;

import com.alibaba.fastjson.JSON;

/**
 * 条目点击监听事件。
 */

class LiveRoomItemClickListener implements CommonAdapter.OnItemClickListener {
    final LiveRoomFragment fragment;

    LiveRoomItemClickListener(LiveRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current list, so it must match the data last given to
        // setData.
        LiveRoomModel.ResultBean data = fragment.adapter.getData().get(position);
        String topic = JSON.toJSONString(data);
        LiveTrainActivity.start(fragment.context, topic);
    }
}

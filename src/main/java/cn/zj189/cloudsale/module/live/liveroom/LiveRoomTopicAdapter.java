/*
 * Binds each live room topic to a row, showing its image, title, a status label and a "人学习" click
 * count. The status label comes from statusText.
 */
package cn.zj189.cloudsale.module.live.liveroom;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveRoomModel;

public class LiveRoomTopicAdapter extends CommonAdapter<LiveRoomModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_live_room_topic;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LiveRoomModel.ResultBean data, int position) {
        viewHolder.setImageUrl(R.id.room_image, data.getRoomImage());
        viewHolder.setText(R.id.title, data.getTitle());
        viewHolder.setText(R.id.status, statusText( data.getStatus()));
        // A topic with 12 clicks shows "12人学习".
        viewHolder.setText(R.id.clicks, data.getClicks() + "人学习");
    }

    /**
     * Status 0 gives "未开播" and 1 gives "正在直播". Every other value, for example 2 or -1, falls into
     * the else branch and shows "已结束".
     */
    private String statusText(int status) {
        if(status == 0) {
            return "未开播";
        } else if(status == 1) {
            return "正在直播";
        } else {
            return "已结束";
        }
    }
}

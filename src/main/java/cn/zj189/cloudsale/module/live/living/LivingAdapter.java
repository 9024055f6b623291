/*
 * Binds each live room to an item_recyclerview row with its cover image, title, status label,
 * lecturer name and click count.
 */
package cn.zj189.cloudsale.module.live.living;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveRoomModel;

public class LivingAdapter extends CommonAdapter<LiveRoomModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_recyclerview;
    }

    @Override
    protected void convert(BaseViewHolder holder, LiveRoomModel.ResultBean data, int position) {
        // The count text is the clicks number plus a suffix, e.g. 12 clicks shows "12人学习".
        holder.setImageUrl(R.id.img, data.getRoomImage())
                .setText(R.id.title, data.getTitle())
                .setText(R.id.status, getStatusText(data.getStatus()))
                .setText(R.id.desc, "讲师:" + data.getSalesName())
                .setText(R.id.person_num, data.getClicks() + "人学习");
    }

    /**
     * Maps the numeric status to a label: 0 not started, 1 live, and any other value, such as 2 or
     * -1, ended.
     */
    private String getStatusText(int status) {
        if (status == 0) {
            return "未开播";
        } else if (status == 1) {
            return "正在直播";
        } else {
            return "已结束";
        }
    }
}

/*
 * Feeds the floating barrage overlay, showing an avatar and the message text. addBarrage caps the
 * list at the three newest messages by dropping the oldest, then redraws the whole list.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveResultModel;

public class LiveTrainBarrageAdapter extends CommonAdapter<LiveResultModel> {

    @Override
    protected void convert(BaseViewHolder helper, LiveResultModel item, int position) {
        helper.setImageUrl(R.id.barrage_avatar, item.getPortrait()).
                setText(R.id.barrage_message, item.getContent());
    }

    public void addBarrage(LiveResultModel liveResultModel) {
        mData.add(liveResultModel);
        // Example: with three items shown, adding a fourth makes four, and index 0 is removed so
        // three remain.
        if (mData.size() > 3) {
            mData.remove(0);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_barrage;
    }
}

/*
 * Lists every discussion message in the comment dialog with avatar, user name, formatted time and
 * text. addMessage appends without a limit and redraws the whole list.
 */
package cn.zj189.cloudsale.module.live.livetrain;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.LiveResultModel;
import cn.zj189.cloudsale.util.UIHelper;

public class LiveTrainBarrageDialogAdapter extends CommonAdapter<LiveResultModel> {
    @Override
    protected void convert(BaseViewHolder helper, LiveResultModel item, int position) {
        // getCreateAt is treated as seconds. The long literal 1000L makes the product a long, so
        // 1,500,000,000 seconds becomes 1,500,000,000,000 ms without int overflow.
        helper.setImageUrl(R.id.comment_avatar, item.getPortrait())
                .setText(R.id.user_name, item.getUserName())
                .setText(R.id.time, UIHelper.formatDate("yyyy-MM-dd HH:mm:ss", item.getCreateAt()* 1000L))
                .setText(R.id.message, item.getContent());
    }

    public void addMessage(LiveResultModel model) {
        mData.add(model);
        notifyDataSetChanged();
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_comment_for_send;
    }
}

/*
 * Shows one avatar per mission receiver, reusing ParticipantAdapter's avatar row layout in the
 * seven-column receiver grid.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.MissionDetailModel;

import com.hhh.cloudtask.R;

public class ReceiverAdapter extends CommonAdapter<MissionDetailModel.ResultBean.ReceiveUserListBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.list_item_avatar;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.ReceiveUserListBean item, int position) {
        // Unlike ParticipantAdapter, there is no null check here, so a null entry throws.
        holder.setImageUrl(R.id.avatar_user, item.getPortrait());
    }

}

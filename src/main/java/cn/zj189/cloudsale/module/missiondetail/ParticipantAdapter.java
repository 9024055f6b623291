/*
 * Shows one avatar per mission participant, in the grid used both for the whole mission and inside
 * each sub-mission row.
 */
package cn.zj189.cloudsale.module.missiondetail;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.MissionDetailModel;

import com.hhh.cloudtask.R;

public class ParticipantAdapter extends CommonAdapter<MissionDetailModel.ResultBean.UsersListBean> {
    @Override
    protected int getItemLayout() {
        return R.layout.list_item_avatar;
    }

    @Override
    protected void convert(BaseViewHolder holder, MissionDetailModel.ResultBean.UsersListBean item, int position) {
        // Null entries are skipped, leaving the avatar unset.
        if (item != null) holder.setImageUrl(R.id.avatar_user, item.getPortrait());
    }
}

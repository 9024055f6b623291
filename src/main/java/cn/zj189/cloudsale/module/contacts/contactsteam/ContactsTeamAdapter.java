/*
 * Binds each team member to one item_buddy row, the same layout as the contact list: the portrait
 * URL goes to the avatar, and the name goes to the name text through MyTextUtils.phoneToText.
 */
package cn.zj189.cloudsale.module.contacts.contactsteam;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PartnerModel;
import cn.zj189.cloudsale.util.MyTextUtils;

public class ContactsTeamAdapter extends CommonAdapter<PartnerModel.ResultBean> {


    @Override
    protected void convert(BaseViewHolder holder, PartnerModel.ResultBean buddy, int position) {
        holder.setImageUrl(R.id.iv_avatar, buddy.getPortrait())
                .setText(R.id.tv_name, MyTextUtils.phoneToText(buddy.getName()));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_buddy;
    }
}

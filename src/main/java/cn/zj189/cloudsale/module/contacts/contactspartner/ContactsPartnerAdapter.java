/*
 * Binds each BuddyModel to one item_buddy row: the portrait URL goes to the avatar image, and the
 * name goes to the name text after passing through MyTextUtils.phoneToText.
 */
package cn.zj189.cloudsale.module.contacts.contactspartner;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.BuddyModel;
import cn.zj189.cloudsale.util.MyTextUtils;

public class ContactsPartnerAdapter extends CommonAdapter<BuddyModel> {


    @Override
    protected void convert(BaseViewHolder holder, BuddyModel buddy, int position) {
        holder.setImageUrl(R.id.iv_avatar, buddy.getPortrait())
                .setText(R.id.tv_name, MyTextUtils.phoneToText(buddy.getName()));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_buddy;
    }
}

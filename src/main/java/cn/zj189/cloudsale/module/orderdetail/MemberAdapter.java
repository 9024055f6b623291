/*
 * Binds group-buy member entries to the item_creater layout. Each row loads the member image from
 * its URL, and shows the tv view only when the member's isHead is 1.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.support.design.R;
import android.view.View;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.GroupBuyMemberModel;

/**
 * 团购成员
 */
public class MemberAdapter extends CommonAdapter<GroupBuyMemberModel.ResultBean> {
    @Override
    protected int getItemLayout() {
        return cn.zj189.cloudsale.R.layout.item_creater;
    }

    @Override
    protected void convert(BaseViewHolder h, GroupBuyMemberModel.ResultBean data, int position) {
        // A null entry leaves the row's views untouched.
        if (data != null) {
            h.setImageUrl(R.id.image, data.getMemberImage());
            h.getView(cn.zj189.cloudsale.R.id.tv)
                    .setVisibility(1 == data.getIsHead() ? View.VISIBLE : View.GONE);
        }
    }
}

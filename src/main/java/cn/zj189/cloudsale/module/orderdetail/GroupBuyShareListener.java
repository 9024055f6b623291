/*
 * Click handler that shares the group-buy team as a web page. The title combines the open slot
 * count with the first product's name, and the description uses the fragment's headName. The
 * invitation URL is built from the order's class model, company id and user id, together with the
 * gid and team id of the group buy.
 */
package cn.zj189.cloudsale.module.orderdetail;

import android.view.View;

import cn.zj189.cloudsale.model.GroupBuyExtraModel;
import cn.zj189.cloudsale.model.OrderDetailModel;
import cn.zj189.cloudsale.util.HtmlUrlUtils;
import cn.zj189.cloudsale.util.ShareUtil;

class GroupBuyShareListener implements View.OnClickListener {

    private final OrderDetailFragment fragment;
    private final int remainingCount;
    private final GroupBuyExtraModel.ResultBean groupBuy;

    GroupBuyShareListener(OrderDetailFragment orderDetailFragment, int remainingCount, GroupBuyExtraModel.ResultBean groupBuy) {
        fragment = orderDetailFragment;
        this.remainingCount = remainingCount;
        this.groupBuy = groupBuy;
    }

    @Override
    public void onClick(View view) {
        // Name and image come from the first product alone; an order with no products makes get(0)
        // throw.
        OrderDetailModel.ResultBean.ProductsBean bean = fragment.orderBean.getProducts().get(0);
        ShareUtil.Companion.getInstance().shareMain(fragment.activity, ShareUtil.Companion.getTYPE_WEB(),
                String.format("【剩余%s个名额】%s", remainingCount, bean.getProductName()),
                String.format("%s邀你一起来拼团，享更多优惠", fragment.headName),
                HtmlUrlUtils.getURL_GroupBuy_Invitation(fragment.orderBean.getClassModel(), groupBuy.getGid(),
                        fragment.orderBean.getCompanyId(), fragment.orderBean.getUserId(), String.valueOf(groupBuy.getTeamId()))
                , bean.getImagePath(), null, null);
    }
}

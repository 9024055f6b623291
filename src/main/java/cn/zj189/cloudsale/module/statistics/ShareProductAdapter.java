/*
 * Fills one row per shared product with its image, its name and four counters, each counter shown
 * after a fixed caption.
 */
package cn.zj189.cloudsale.module.statistics;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ShareProductModel;

public class ShareProductAdapter extends CommonAdapter<ShareProductModel.ResultBean.DatasBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_share;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShareProductModel.ResultBean.DatasBean datasBean, int position) {
        // Each setText returns the holder, so the calls chain. Each counter is appended to its
        // caption by string concatenation, so 12 shares shows as the share caption followed by 12.
        holder.setImageUrl(R.id.product_img,datasBean.getImagePath())
                .setText(R.id.product_title,datasBean.getProductName())
                .setText(R.id.visit_count,"访客量(UV):" + datasBean.getUvs())
                .setText(R.id.order_count,"成交订单数:" + datasBean.getOrders())
                .setText(R.id.browse_count,"浏览量(PV):" + datasBean.getPvs())
                .setText(R.id.share_count,"分享次数:" + datasBean.getShares());
    }
}

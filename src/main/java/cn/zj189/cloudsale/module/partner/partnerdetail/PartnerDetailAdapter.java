/*
 * Binds each sales order of a partner to a list row, showing the order's creation time, its order
 * number and its total commission.
 */
package cn.zj189.cloudsale.module.partner.partnerdetail;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.PartnerDetailModel;
import cn.zj189.cloudsale.util.UIHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class PartnerDetailAdapter extends CommonAdapter<PartnerDetailModel.ResultBean.SalesOrderListBean> {
    /**
     * One formatter per adapter, built with the device locale, so the time pattern is set up once
     * rather than on every bind.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    @Override
    protected int getItemLayout() {
        return R.layout.item_partner_order;
    }

    @Override
    protected void convert(BaseViewHolder holder, PartnerDetailModel.ResultBean.SalesOrderListBean order, int position) {
        // createAt is multiplied by 1000 to turn a count of seconds into the milliseconds the
        // formatter takes, so 1500000000 becomes 1500000000000.
        holder.setText(R.id.pdo_tv_time, formatTime(order.getCreateAt() * 1000L))
                .setText(R.id.pdo_tv_order_sn, "关联订单：" + order.getSn())
                .setText(R.id.pdo_tv_commission, String.format(UIHelper.getString(R.string.title_commission), String.valueOf(order.getSumCommission())));
    }

    private String formatTime(long time) {
        return dateFormat.format(time);
    }
}

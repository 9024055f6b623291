/*
 * Binds each commission record to a list row: the creation date, the related order number, the
 * commission prefixed with a plus sign, and an order-detail hint. The hint and a row click are
 * present only when the record's sn is non-zero. A click is forwarded to the base adapter's item
 * listener with the row's position.
 */
package cn.zj189.cloudsale.module.commissionrecord;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CommissionMonthRecordModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommissionRecordAdapter extends CommonAdapter<CommissionMonthRecordModel.ListBean> {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    protected int getItemLayout() {
        return R.layout.item_commission_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, CommissionMonthRecordModel.ListBean data, final int position) {
        // createAt is in seconds and is multiplied into milliseconds, so 90 becomes 90000. The
        // long literal makes the product a long, so large values don't overflow int.
        holder.setText(R.id.tvCreateDate, formatDate(data.getCreateAt() * 1000l));
        // An sn of 0 means the record has no order sn, so the business order number is shown
        // instead.
        holder.setText(R.id.tvRelateOrderNo, "关联订单号：" + (data.getSn() == 0 ? data.getBusinessOrderNo() : data.getSn()));
        holder.setText(R.id.tvCommissionPrice, String.format("+%s", data.getCommission()));
        holder.getView(R.id.tvCheckOrderDetail).setVisibility(data.getSn() == 0 ? View.GONE : View.VISIBLE);
        if (data.getSn() != 0) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                }
            });
        } else {
            // Holders are reused for other rows, so the listener is cleared; otherwise a row
            // without an sn would keep a click from an earlier record.
            holder.itemView.setOnClickListener(null);
        }
    }

    private String formatDate(long milliSeconds) {
        return dateFormat.format(milliSeconds);
    }
}

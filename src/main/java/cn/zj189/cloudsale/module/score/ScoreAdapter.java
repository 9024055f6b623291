/*
 * Binds points log entries to rows showing the reason, creation date and signed amount.
 */
package cn.zj189.cloudsale.module.score;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.IntegralRecordModel;
import cn.zj189.cloudsale.util.UIHelper;

public class ScoreAdapter extends CommonAdapter<IntegralRecordModel.ResultBean.LogsBean>{
    @Override
    protected int getItemLayout() {
        return R.layout.item_score;
    }

    @Override
    protected void convert(BaseViewHolder holder, final IntegralRecordModel.ResultBean.LogsBean item, final
    int position) {
        // createAt is multiplied by 1000L to get milliseconds for formatting, and the long literal
        // keeps the product from overflowing int. Non-negative amounts get a plus sign: 5 shows
        // +5, 0 shows +0, and -3 shows -3.
        holder.setText(R.id.score_item_reason, item.getReason())
                .setText(R.id.score_item_date, UIHelper.formatDate("yyyy-MM-dd", item.getCreateAt() * 1000L))
                .setText(R.id.score_item_integral, String.format(item.getIntegral() < 0 ? "%1$s" : "+%1$s", item.getIntegral()));
    }
}

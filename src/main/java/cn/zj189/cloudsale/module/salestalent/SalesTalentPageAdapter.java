/*
 * Binds ranking entries from fourth place on to list rows: the rank number in a custom font, the
 * name passed through MyTextUtils.phoneToText, the sum and the portrait image.
 */
package cn.zj189.cloudsale.module.salestalent;

import cn.zj189.cloudsale.R;
import android.text.TextUtils;

import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.SalesTalentModel;
import cn.zj189.cloudsale.util.MyTextUtils;

public class SalesTalentPageAdapter extends CommonAdapter<SalesTalentModel.ResultBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.item_sales_talent;
    }

    @Override
    protected void convert(BaseViewHolder holder, final SalesTalentModel.ResultBean item, final int position) {
        // 前三名单独展示，列表从第4名开始
        holder.setTextWithFont(R.id.sales_talent_item_rank, String.valueOf(position + 4), "fonts/number.ttf")
                .setText(R.id.sales_talent_item_name, MyTextUtils.phoneToText(item.getName()))
                .setText(R.id.sales_talent_item_sum, "业绩：￥" + item.getSumMoney());
        // An empty or null portrait is replaced by a default image address written back into the
        // item, so the model object itself is changed.
        if (TextUtils.isEmpty(item.getPortrait())) {
            item.setPortrait("http://test.image.example/resources/image_default");
        }
        holder.setImageUrl(R.id.sales_talent_item_avatar, item.getPortrait());
    }

}

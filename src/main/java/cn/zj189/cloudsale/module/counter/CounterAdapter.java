/*
 * Binds each CounterModel.ItemBean into a counter_item row. The row shows the ad image URL and the
 * item name, plus the final price placed after a localized price label read through UIHelper.
 */
package cn.zj189.cloudsale.module.counter;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.util.UIHelper;

public class CounterAdapter extends CommonAdapter<CounterModel.ItemBean> {

    @Override
    protected int getItemLayout() {
        return R.layout.counter_item;
    }

    @Override
    protected void convert(BaseViewHolder holder, CounterModel.ItemBean model, int position) {
        holder
                .setImageUrl(R.id.item_picture, model.getAdImage())
                .setText(R.id.item_name, model.getItemName())
                .setText(R.id.item_price, UIHelper.getString(R.string.counter_item_price_tip)+model.getFinalPrice());
    }

}

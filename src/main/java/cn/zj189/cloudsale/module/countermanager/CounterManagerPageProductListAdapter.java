/*
 * Binds counter items into rows that show image, name, price and a position number, and the number
 * can be hidden for each adapter.
 */
package cn.zj189.cloudsale.module.countermanager;

import android.view.View;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CounterModel;
import cn.zj189.cloudsale.util.UIHelper;

public class CounterManagerPageProductListAdapter extends CommonAdapter<CounterModel.ItemBean> {

    /**
     * Fixed at construction; the page fragment passes false.
     */
    private boolean showIndex;

    public CounterManagerPageProductListAdapter(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_counter_manager_page_product;
    }

    @Override
    protected void convert(BaseViewHolder holder, CounterModel.ItemBean itemBean, int position) {
        // The index text is position plus one, so the first row shows 1. The price is the
        // money-symbol string followed by getFinalPrice.
        holder.setImageUrl(R.id.item_avatar, itemBean.getImagePath())
                .setText(R.id.item_product_name, itemBean.getItemName())
                .setText(R.id.item_index, String.valueOf(position + 1))
                .setText(R.id.item_price, UIHelper.getString(R.string.money_symbol) + itemBean.getFinalPrice());
        if (!showIndex) {
            holder.getView(R.id.item_index).setVisibility(View.GONE);
        }
    }
}

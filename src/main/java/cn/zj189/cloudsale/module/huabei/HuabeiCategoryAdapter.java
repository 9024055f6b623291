/*
 * Renders brand names in the category list and highlights one row, chosen by row index rather than
 * brand id.
 */
package cn.zj189.cloudsale.module.huabei;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductBrandModel;

public class HuabeiCategoryAdapter extends CommonAdapter<ProductBrandModel.ResultBean> {
    /**
     * Starts at 0, so the first row is highlighted before any explicit choice.
     */
    private int selectedPosition = 0;

    @Override
    protected void convert(BaseViewHolder holder, ProductBrandModel.ResultBean brandModel, int pos) {
        TextView tv = holder.getView(R.id.tv_brand);
        tv.setText(brandModel.getName());
        tv.setSelected(pos == selectedPosition);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.product_category_item;
    }

    public void setSelectedPosition(int position) {
        // The whole list is redrawn so the old row loses its selected state.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}

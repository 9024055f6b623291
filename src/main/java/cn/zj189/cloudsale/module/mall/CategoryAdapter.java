/*
 * List adapter for category name strings that colours the row at the selected position red and
 * every other row black.
 */
package cn.zj189.cloudsale.module.mall;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.UIHelper;

public class CategoryAdapter extends CommonAdapter<String> {

    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition runs; the setter does
     * not notify, so the caller must refresh the list itself.
     */
    private int selectedPosition;

    @Override
    protected int getItemLayout() {
        return R.layout.item_frag_new_product_category;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item, int position) {
        TextView nameView = viewHolder.getView(R.id.frag_new_product_category_name);
        // Both branches set a colour because a recycled row would otherwise keep the colour of the
        // row it last showed.
        if (position == selectedPosition) {
            nameView.setTextColor(UIHelper.getColor(R.color.red));
        } else {
            nameView.setTextColor(UIHelper.getColor(R.color.black));
        }
        nameView.setText(item);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}

/*
 * Draws first-level category names and highlights a single selected row. setSelectedPosition
 * stores the index, then redraws the whole list so the old row loses its highlight.
 */
package cn.zj189.cloudsale.module.mall;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.ProductMainClassModel;

public class MallMainClassFirstLevelAdapter extends CommonAdapter<ProductMainClassModel.ProductMainClass> {

    /**
     * A value of -1 matches no row, so no row is highlighted until a position is set.
     */
    private int selectedPosition = -1;


    @Override
    protected int getItemLayout() {
        return R.layout.item_mall_main_class_first_level;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductMainClassModel.ProductMainClass model, int position) {

        TextView mTvMainClass = holder.getView(R.id.tv_mainclass);
        mTvMainClass.setText(model.getName());

        // Both values are opaque ARGB colours; the second one marks the selected row.
        int textColor = 0xFF999999;
        if (position == selectedPosition) {
            textColor = 0xFF088EF5;
        }

        mTvMainClass.setTextColor(textColor);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh rebinds both the old and the new selected rows, which is needed to swap
        // their colours.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}

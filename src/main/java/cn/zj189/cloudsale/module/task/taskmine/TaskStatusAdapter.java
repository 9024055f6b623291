/*
 * Lists status names for the filter dialog and highlights at most one row, the selected position.
 * A value of -1 means no row is highlighted.
 */
package cn.zj189.cloudsale.module.task.taskmine;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class TaskStatusAdapter extends CommonAdapter<String> {
    private int selectedPosition = -1;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // All rows are rebound so that the previously selected row loses its selected state and
        // the new row gains it.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_filter_text;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item, int position) {
        TextView tv = holder.getView(R.id.tv_status);
        tv.setSelected(position == selectedPosition);
        tv.setText(item);
    }

}

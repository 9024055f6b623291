/*
 * Single-choice list of type names for the filter dialog; the chosen position shows its check
 * icon, and -1 means no row is chosen.
 */
package cn.zj189.cloudsale.module.task.taskbatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class TaskTypeAdapter extends CommonAdapter<String> {
    private int selectedPosition = -1;

    public void setSelected(int position) {
        // Rebinding every row hides the previous check icon and shows the new one.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item, int position) {
        ((ImageView) viewHolder.getView(R.id.ivSelected)).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        ((TextView) viewHolder.getView(R.id.tvFilterTitle)).setText(item);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_filter;
    }

    public int getSelected() {
        return selectedPosition;
    }
}

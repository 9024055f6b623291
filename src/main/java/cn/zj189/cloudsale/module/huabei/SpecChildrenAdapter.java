/*
 * Renders spec values as selectable items, one of them highlighted.
 */
package cn.zj189.cloudsale.module.huabei;

import android.widget.TextView;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

public class SpecChildrenAdapter extends CommonAdapter<String> {

    /**
     * Defaults to 0, so the first value is highlighted until selectItem is called.
     */
    private int selectedIndex = 0;

    /**
     * Redraws all items and returns the value at index, which must lie within mData.
     */
    public String selectItem(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
        return mData.get(index);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int pos) {
        TextView tv = holder.getView(R.id.tv_spec_item);
        tv.setText(s);
        tv.setSelected(pos == selectedIndex);
    }

    @Override
    protected int getItemLayout() {
        return R.layout.spec_children_item;
    }
}

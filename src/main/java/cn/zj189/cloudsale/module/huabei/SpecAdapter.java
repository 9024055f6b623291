/*
 * Lists each SKU spec with its name and a five-column grid of its property values, creating a new
 * SpecChildrenAdapter for each bound row.
 */
package cn.zj189.cloudsale.module.huabei;

import android.support.v7.widget.GridLayoutManager;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.api.confirmorder.ConfirmOrderParams;
import cn.zj189.cloudsale.base.BaseViewHolder;
import cn.zj189.cloudsale.base.CommonAdapter;

import java.util.HashMap;

public class SpecAdapter extends CommonAdapter<ConfirmOrderParams.Sku> {

    /**
     * Maps a row position to the property value chosen for it; convert reads this map to set the
     * highlight.
     */
    HashMap<Integer, String> selectedValues;

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderParams.Sku sku, final int pos) {
        final SpecChildrenAdapter childrenAdapter = new SpecChildrenAdapter();
        holder.setText(R.id.tv_spec_name, sku.getText())
                .setAdapter(R.id.rcv_spec, childrenAdapter, sku.getPropList(), new GridLayoutManager(mContext, 5));
        // indexOf gives -1 when the row has no entry or the value is not in the list, and the
        // child then keeps its default of item 0. For example, "Red" in [Blue, Red] selects 1.
        int selectedIndex = sku.getPropList().indexOf(selectedValues.get(pos));
        if (selectedIndex >= 0) {
            childrenAdapter.selectItem(selectedIndex);
        }
        childrenAdapter.setOnItemClickListener(new SpecChildClickListener(this, childrenAdapter, holder));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.spec_item;
    }
}

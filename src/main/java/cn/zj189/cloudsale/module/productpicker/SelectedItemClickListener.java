/*
 * Removes a product from the selection when its cell in the horizontal strip is tapped, then
 * redraws the strip and the grid.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.View;

import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.model.CustomerIntentionProductModel;

class SelectedItemClickListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;

    SelectedItemClickListener(ProductPickerFragment productPickerFragment) {
        fragment = productPickerFragment;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        CustomerIntentionProductModel data = fragment.selectedAdapter.getData().get(position);
        String id = data.getId();
        if (fragment.selectedIds.contains(id)) {
            fragment.selectedIds.remove(id);
        }
        fragment.selectedProducts.remove(data);
        fragment.selectedAdapter.notifyDataSetChanged();
        // The grid has to be redrawn as well because its adapter reads selectedIds to draw the
        // tick boxes.
        fragment.productAdapter.notifyDataSetChanged();
    }

}

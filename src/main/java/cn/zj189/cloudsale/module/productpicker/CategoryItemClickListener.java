/*
 * Handles a tap on a category cell in the drop-down popup. It selects the tab at the same
 * position, loads that category through the fragment, closes the popup and turns the arrow back
 * down. Cell and tab positions match because both come from the same title order.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.View;
import android.widget.PopupWindow;

import cn.zj189.cloudsale.base.CommonAdapter;

class CategoryItemClickListener implements CommonAdapter.OnItemClickListener {
    final ProductPickerFragment fragment;
    final PopupWindow popupWindow;

    CategoryItemClickListener(ProductPickerFragment productPickerFragment, PopupWindow popupWindow) {
        fragment = productPickerFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(View itemView, int position) {
        fragment.tabLayout.getTabAt(position).select();
        fragment.selectCategory(position);
        popupWindow.dismiss();
        fragment.rotateArrowDown();
    }

}

/*
 * Passes a tap on the toolbar's save item to the picker fragment's confirmSelection, the same path
 * the text control in mode 3 uses.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.View;

import cn.zj189.cloudsale.view.CommonToolBar;

class ConfirmMenuClickListener implements CommonToolBar.MenuClickListener {
    final ProductPickerActivity activity;

    ConfirmMenuClickListener(ProductPickerActivity productPickerActivity) {
        activity = productPickerActivity;
    }

    @Override
    public void onMenuClick(View v) {
        activity.pickerFragment.confirmSelection();
    }

}

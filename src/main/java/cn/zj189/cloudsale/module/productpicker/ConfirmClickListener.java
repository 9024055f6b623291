/*
 * Passes a click on the activity's text control to the picker fragment's confirmSelection, which
 * builds the result according to the mode.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ProductPickerActivity activity;

    ConfirmClickListener(ProductPickerActivity productPickerActivity) {
        activity = productPickerActivity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerFragment.confirmSelection();
    }

}

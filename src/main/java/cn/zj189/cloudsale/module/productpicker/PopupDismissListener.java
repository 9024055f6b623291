/*
 * Turns the category arrow back down whenever the popup closes, including when an outside touch
 * closes it rather than a cell tap.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final ProductPickerFragment fragment;

    PopupDismissListener(ProductPickerFragment productPickerFragment) {
        fragment = productPickerFragment;
    }

    @Override
    public void onDismiss() {
        fragment.rotateArrowDown();
    }

}

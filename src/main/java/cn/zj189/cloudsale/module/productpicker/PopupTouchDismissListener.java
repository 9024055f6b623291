/*
 * Closes the category popup on any touch on its list if the popup is still showing.
 */
package cn.zj189.cloudsale.module.productpicker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupTouchDismissListener implements View.OnTouchListener {
    final ProductPickerFragment fragment;
    final PopupWindow popupWindow;

    PopupTouchDismissListener(ProductPickerFragment productPickerFragment, PopupWindow popupWindow) {
        fragment = productPickerFragment;
        this.popupWindow = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Returning false leaves the event unconsumed, so the list's own touch handling still
        // runs.
        return false;
    }

}

/*
 * Closes the date popup on any touch of its list if the popup is still showing. It returns false
 * so the touch is not consumed and still passes on to the list's own handling.
 */
package cn.zj189.cloudsale.module.statistics;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnTouchListener {
    final StatisticsActivity activity;
    final PopupWindow popup;

    PopupDismissListener(StatisticsActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popup = popupWindow;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(popup.isShowing()){
            popup.dismiss();
        }
        return false;
    }
}

/*
 * Handles a pick in the date-range popup. A new row updates the activity's remembered index, the
 * toolbar text and the fragment's date type, and the popup closes in every case.
 */
package cn.zj189.cloudsale.module.statistics;

import android.view.View;
import android.widget.PopupWindow;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.base.CommonAdapter;
import cn.zj189.cloudsale.util.UIHelper;

import java.util.List;

class MenuItemClickListener implements CommonAdapter.OnItemClickListener {
    final StatisticsActivity activity;
    final List list;
    final PopupWindow popup;

    MenuItemClickListener(StatisticsActivity activity, List list, PopupWindow popupWindow) {
        this.activity = activity;
        this.list = list;
        this.popup = popupWindow;
    }

    @Override
    public void onItemClick(View v, int position) {
        // Tapping the row that is already selected skips the refresh. Positions map one-to-one to
        // the fragment's date type, so position 2 asks for the current week.
        if(position != activity.selectedIndex){
            String content = (String) this.list.get(position);
            activity.selectedIndex = position;
            activity.toolBar.setMenuTextWithFont(content + UIHelper.getString(R.string.icon_down),"fonts/iconfonts.ttf");
            activity.fragment.selectDate(position,(String) this.list.get(position));
        }
        popup.dismiss();
    }
}

/*
 * Builds a start-to-end time text from two time pickers in the dialog's custom view and writes it
 * into the fragment's work time field.
 */
package cn.zj189.cloudsale.module.personalcard.edit;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TimePicker;

import cn.zj189.cloudsale.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class TimeRangeButtonCallback implements MaterialDialog.SingleButtonCallback {
  final PersonalCardEditFragment fragment;

  TimeRangeButtonCallback(PersonalCardEditFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    View customView = dialog.getCustomView();
    TimePicker tpStart = (TimePicker) customView.findViewById(R.id.start);
    TimePicker tpEnd = (TimePicker) customView.findViewById(R.id.end);
    StringBuilder sb = new StringBuilder();
    // Each picker's minute value is multiplied by 15. Hours below 10 and scaled minutes below 10
    // get a leading zero. For example, start hour 9 with minute value 2 and end hour 18 with
    // minute value 0 give 09:30———18:00.
    sb.append((tpStart.getCurrentHour() < 10 ? ("0" + tpStart.getCurrentHour())
        : tpStart.getCurrentHour()) + ":" +
        (tpStart.getCurrentMinute() * 15 < 10 ? "0" + tpStart.getCurrentMinute() * 15
            : tpStart.getCurrentMinute() * 15) +
        "———" +
        (tpEnd.getCurrentHour() < 10 ? ("0" + tpEnd.getCurrentHour())
            : tpEnd.getCurrentHour()) + ":" +
        (tpEnd.getCurrentMinute() * 15 < 10 ? "0" + tpEnd.getCurrentMinute() * 15
            : tpEnd.getCurrentMinute() * 15));
    fragment.getWorkTimeView().setText(sb.toString());
  }
}

/*
 * Reads the start and end pickers from the date dialog's custom view and builds a
 * "yyyy-MM-dd,yyyy-MM-dd" range string. That string goes to the fragment, which updates its label
 * and reloads. No check is made that the start comes before the end.
 */
package cn.zj189.cloudsale.module.admin.adminreport;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.DatePicker;

import cn.zj189.cloudsale.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DateConfirmListener implements MaterialDialog.SingleButtonCallback {
  final AdminReportActivity activity;

  DateConfirmListener(AdminReportActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
    View view = dialog.getCustomView();
    DatePicker start_datePicker = view.findViewById(R.id.start_date);
    DatePicker end_datePicker = view.findViewById(R.id.end_date);
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(start_datePicker.getYear())
        .append("-");
    // Zero-padding keeps each part at two digits: a month index of 2 gives month 3, which is
    // written as "03".
    if (start_datePicker.getMonth() + 1 < 10) { //(这里是因为DatePicker里面的Month是从0开始的)
      stringBuilder.append("0");
    }
    stringBuilder.append(start_datePicker.getMonth() + 1)
        .append("-");
    // A day of 5 is written as "05", so the result matches the format the fragment builds by
    // default.
    if (start_datePicker.getDayOfMonth() < 10) {
      stringBuilder.append("0");
    }
    stringBuilder.append(start_datePicker.getDayOfMonth())
        .append(",")
        .append(end_datePicker.getYear())
        .append("-");
    if (end_datePicker.getMonth() + 1 < 10) {
      stringBuilder.append("0");
    }
    stringBuilder.append(end_datePicker.getMonth() + 1)
        .append("-");
    if (end_datePicker.getDayOfMonth() < 10) {
      stringBuilder.append("0");
    }
    stringBuilder.append(end_datePicker.getDayOfMonth());
    // The activity's fragment field must already be set; it is assigned in the activity's
    // initViews.
    activity.fragment.setDateRange(stringBuilder.toString());
  }
}

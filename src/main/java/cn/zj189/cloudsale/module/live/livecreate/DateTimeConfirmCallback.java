/*
 * Confirms the date-time dialog. It reads the pickers from the fragment's reused picker view and
 * formats them as yyyy-MM-dd HH:mm:00 with zero padding. The text is written into the time field
 * only when it is later than now.
 */
package cn.zj189.cloudsale.module.live.livecreate;

import android.support.annotation.NonNull;
import android.widget.DatePicker;
import android.widget.TimePicker;

import cn.zj189.cloudsale.R;
import cn.zj189.cloudsale.util.UIHelper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DateTimeConfirmCallback implements MaterialDialog.SingleButtonCallback {
    final LiveCreateFragment fragment;

    DateTimeConfirmCallback(LiveCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        DatePicker date = fragment.findChildView(fragment.pickerView, R.id.date_picker_create_live);
        TimePicker time = fragment.findChildView(fragment.pickerView, R.id.time_picker_create_live);

        StringBuilder builder = new StringBuilder();
        builder.append(date.getYear()).append("-");
        // DatePicker months run from 0 to 11, so one is added; for example, month index 2 becomes
        // "03".
        if (date.getMonth() + 1 < 10) {
            builder.append("0");
        }
        builder.append(date.getMonth() + 1).append("-");
        if (date.getDayOfMonth() < 10) {
            builder.append("0");
        }
        builder.append(date.getDayOfMonth()).append(" ");
        if (time.getCurrentHour() < 10) {
            builder.append("0");
        }
        builder.append(time.getCurrentHour()).append(":");
        if (time.getCurrentMinute() < 10) {
            builder.append("0");
        }
        builder.append(time.getCurrentMinute()).append(":00");

        String currentDate = UIHelper.formatDate("yyyyMMddHHmmss", System.currentTimeMillis());

        // Removing the separators leaves a 14-digit yyyyMMddHHmmss number laid out like
        // currentDate, so comparing the numbers compares the times. Seconds are fixed at 00, so
        // any time within the current minute is rejected.
        if (Long.parseLong(builder.toString()
                .replace("-", "")
                .replace(" ", "")
                .replace(":", "")) > Long.parseLong(currentDate)) {

            fragment.getTimeText().setText(builder.toString());
        } else {
            UIHelper.showToast("下架时间需要大于当前时间");
        }
    }
}

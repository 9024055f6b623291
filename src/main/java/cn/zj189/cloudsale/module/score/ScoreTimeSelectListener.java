/*
 * Applies a month chosen in the picker. It writes the month label into the view the picker hands
 * back, sets the fragment's date range to that month, and reloads the records for it.
 */
package cn.zj189.cloudsale.module.score;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.util.UIHelper;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

class ScoreTimeSelectListener implements TimePickerView.OnTimeSelectListener {
    final ScoreFragment fragment;

    ScoreTimeSelectListener(ScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        TextView textView = (TextView) v;
        textView.setText(UIHelper.formatDate("M月份", date.getTime()));

        // Without a presenter only the label changes; the dates keep their old values.
        if (fragment.presenter != null) {
            fragment.startDate = UIHelper.formatDate("yyyy-MM-01", date.getTime());

            // A past month runs to its last day: February 2016 has a maximum of 29, so
            // "yyyy-MM-29" formats as 2016-02-29. Digits in the pattern are literal. The current
            // month ends today.
            if (!UIHelper.formatDate("yyyyMM", date.getTime()).equals(UIHelper.formatDate("yyyyMM", System
                    .currentTimeMillis()))) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                int endDayOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                fragment.endDate = UIHelper.formatDate("yyyy-MM-" + endDayOfMonth, date.getTime());

                fragment.presenter.loadRecords(fragment.startDate, fragment.endDate);
            } else {
                // Uses today rather than the picked date, so the range covers the current month up
                // to now.
                fragment.endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());

                fragment.presenter.loadRecords(fragment.startDate, fragment.endDate);
            }
        }
    }
}

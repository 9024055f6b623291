/*
 * Handles a month picked in the time picker: writes it onto the date label, turns it into a start
 * and end date on the fragment, and asks the presenter to reload the report and list.
 */
package cn.zj189.cloudsale.module.task.taskdatadetail;

import android.view.View;
import android.widget.TextView;

import cn.zj189.cloudsale.util.UIHelper;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

class DateSelectListener implements TimePickerView.OnTimeSelectListener {
    final TaskDataDetailFragment fragment;

    DateSelectListener(TaskDataDetailFragment taskDataDetailFragment) {
        this.fragment = taskDataDetailFragment;
    }

    @Override public void onTimeSelect(Date date, View v) {
        ((TextView)v).setText(UIHelper.formatDate("yyyy年M月", date.getTime()));
        if (this.fragment.presenter != null) {
            // The range always starts on day 1 of the chosen month.
            this.fragment.startDate = UIHelper.formatDate("yyyy-MM-01",date.getTime());
            // Comparing year-and-month strings detects the current month, whose range stops at
            // today rather than at the month's end.
            if (UIHelper.formatDate("yyyyMM",date.getTime()).equals(UIHelper.formatDate("yyyyMM", System.currentTimeMillis()))) {
                this.fragment.endDate = UIHelper.formatDate("yyyy-MM-dd", System.currentTimeMillis());
            }else {
                // Past months end on their last day
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // For a 30-day month max is 30, so the pattern becomes "yyyy-MM-30".
                int max = calendar.getActualMaximum(Calendar.DATE);
                this.fragment.endDate = UIHelper.formatDate("yyyy-MM-" + max,date.getTime());
            }
            if (this.fragment.presenter != null) this.fragment.presenter.loadData();
        }
    }
}

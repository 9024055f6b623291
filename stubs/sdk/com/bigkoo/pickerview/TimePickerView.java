// Stand-in for Bigkoo's Android-PickerView 3.x TimePickerView (com.bigkoo:pickerview, not on
// Maven Central). Only the members this app calls: a bottom dialog with one number wheel per
// enabled column (year, month, day, hour, minute, second) inside the given range; "确定" reports
// the picked date to the listener together with the view passed to show(View).
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and time picker built by {@link Builder}.
 */
public class TimePickerView {

    /**
     * Receives the picked date and the view that was passed to {@link #show(View)}.
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    /** Calendar fields of the six columns, in the order of setType and setLabel. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Dialog dialog;
    private View clickView;

    TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /**
     * Shows the picker at the date set with setDate (now when none), kept inside the range.
     *
     * @param v handed back to the listener when a date is confirmed
     */
    public void show(View v) {
        clickView = v;
        if (dialog == null) {
            dialog = createDialog();
        }
        Calendar selected = clamp(builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance());
        wheels[0].setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
        wheels[0].setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
        wheels[0].setValue(selected.get(Calendar.YEAR));
        updateRanges(selected);
        dialog.show();
    }

    private Dialog createDialog() {
        Context context = builder.context;
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = button(context, "取消", builder.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Button submit = button(context, "确定", builder.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(readSelection().getTime(), clickView);
                }
            }
        });
        View space = new View(context);
        bar.addView(cancel);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            final String label = builder.labels[i] == null ? "" : builder.labels[i];
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return value + label;
                }
            });
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (column < wheels.length - 1) {
                        updateRanges(readSelection());
                    }
                }
            });
            wheel.setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheelRow);

        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private Button button(Context context, String text, int color) {
        Button b = new Button(context);
        b.setText(text);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        b.setBackgroundColor(Color.TRANSPARENT);
        return b;
    }

    /**
     * The date the wheels show, inside the range. Hidden wheels keep the values of the date the
     * picker was shown with.
     */
    private Calendar readSelection() {
        Calendar c = Calendar.getInstance();
        c.clear();
        int year = wheels[0].getValue();
        int month = wheels[1].getValue() - 1;
        c.set(year, month, 1);
        int day = Math.min(wheels[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(year, month, day, wheels[3].getValue(), wheels[4].getValue(), wheels[5].getValue());
        return clamp(c);
    }

    /**
     * Sets the bounds and values of the columns after the year from the given date, so only
     * dates inside the range can be picked.
     */
    private void updateRanges(Calendar selected) {
        for (int i = 1; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (builder.startDate != null && samePrefix(selected, builder.startDate, i)) {
                min = builder.startDate.get(field);
            }
            if (builder.endDate != null && samePrefix(selected, builder.endDate, i)) {
                max = builder.endDate.get(field);
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(max, min) + offset);
            wheel.setMinValue(min + offset);
            wheel.setValue(selected.get(field) + offset);
        }
    }

    /** True when a and b agree in every column before the given one. */
    private static boolean samePrefix(Calendar a, Calendar b, int column) {
        for (int i = 0; i < column; i++) {
            if (a.get(FIELDS[i]) != b.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private Calendar clamp(Calendar c) {
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return c;
    }

    /**
     * Collects the picker's settings; {@link #build()} makes the picker.
     */
    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private int dividerColor = 0xFFd5d5d5;
        private int subCalSize = 17;
        private int cancelColor = 0xFF057dff;
        private int submitColor = 0xFF057dff;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute and second have a wheel. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        /** Texts shown after the values of the six columns. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Kept for the real API; labels always follow each value here. */
        public Builder isCenterLabel(boolean isCenterLabel) {
            return this;
        }

        /** Colour of the line between the buttons and the wheels. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size of the two buttons, in sp. */
        public Builder setSubCalSize(int subCalSize) {
            this.subCalSize = subCalSize;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setSubmitColor(int submitColor) {
            this.submitColor = submitColor;
            return this;
        }

        /** Kept for the real API; the platform wheel keeps its own text size. */
        public Builder setContentSize(int contentSize) {
            return this;
        }

        /** The date shown first. */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** Earliest and latest date that can be picked. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Kept for the real API; the picker always shows as a dialog at the bottom. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

// Stand-in for Android-PickerView 3.x TimePickerView (com.bigkoo.pickerview), not served here: only the members this app calls.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time picker in a bottom dialog. As in the library, the custom layout (setLayoutRes) holds
 * wheels with the ids year, month, day, hour, min, second (here android.widget.NumberPicker); setType
 * chooses which of them are shown. returnData() hands the picked time to the OnTimeSelectListener.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        start = builder.startDate != null ? (Calendar) builder.startDate.clone() : defaultCalendar(1900, 0, 1, 0, 0, 0);
        end = builder.endDate != null ? (Calendar) builder.endDate.clone() : defaultCalendar(2100, 11, 31, 23, 59, 59);

        View content = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        for (int i = 0; i < WHEELS.length; i++) {
            int id = context.getResources().getIdentifier(WHEELS[i], "id", context.getPackageName());
            View v = id != 0 ? content.findViewById(id) : null;
            if (v instanceof NumberPicker) {
                pickers[i] = (NumberPicker) v;
                pickers[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
                pickers[i].setVisibility(shown ? View.VISIBLE : View.GONE);
                final String label = builder.labels != null && i < builder.labels.length && builder.labels[i] != null ? builder.labels[i] : "";
                // The label is appended to every value on the wheel, and the centerLabel setting
                // is never read. With isCenterLabel(true), the library draws the label only beside
                // the centre item.
                pickers[i].setFormatter(value -> (value < 10 && !label.equals("年") ? "0" + value : String.valueOf(value)) + label);
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            }
        }
        Calendar selected = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (selected.before(start)) selected = (Calendar) start.clone();
        if (selected.after(end)) selected = (Calendar) end.clone();
        setValue(0, selected.get(Calendar.YEAR), start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        setValue(1, selected.get(Calendar.MONTH) + 1, 1, 12);
        setValue(2, selected.get(Calendar.DAY_OF_MONTH), 1, 31);
        setValue(3, selected.get(Calendar.HOUR_OF_DAY), 0, 23);
        setValue(4, selected.get(Calendar.MINUTE), 0, 59);
        setValue(5, selected.get(Calendar.SECOND), 0, 59);
        updateRanges();

        if (builder.customListener != null) builder.customListener.customLayout(content);

        // Here the picker is a separate Dialog docked at the bottom of the window. The library's
        // picker is by default not a dialog: it is a view added to the activity's decor view,
        // unless dialog mode is asked for.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private static Calendar defaultCalendar(int y, int m, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, m, d, h, mi, s);
        return c;
    }

    private void setValue(int i, int value, int min, int max) {
        if (pickers[i] == null) return;
        pickers[i].setMinValue(min);
        pickers[i].setMaxValue(max);
        pickers[i].setValue(value);
        pickers[i].setWrapSelectorWheel(builder.cyclic);
    }

    private int value(int i, int fallback) {
        return pickers[i] != null ? pickers[i].getValue() : fallback;
    }

    /** Keeps month/day/... inside the days of the month and the start..end range. */
    private void updateRanges() {
        int y = value(0, start.get(Calendar.YEAR));
        int[] fields = {Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        int[] lows = {1, 1, 0, 0, 0};
        boolean atStart = y == start.get(Calendar.YEAR);
        boolean atEnd = y == end.get(Calendar.YEAR);
        for (int k = 0; k < fields.length; k++) {
            int i = k + 1;
            int min = lows[k];
            int max;
            if (k == 0) max = 12;
            else if (k == 1) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(y, value(1, 1) - 1, 1);
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else max = k == 2 ? 23 : 59;
            int offset = k == 0 ? 1 : 0;
            if (atStart) min = Math.max(min, start.get(fields[k]) + offset);
            if (atEnd) max = Math.min(max, end.get(fields[k]) + offset);
            if (max < min) max = min;
            if (pickers[i] != null) {
                int v = Math.max(min, Math.min(max, pickers[i].getValue()));
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(v);
                pickers[i].setWrapSelectorWheel(builder.cyclic);
            }
            // 只有上一级也在边界上时，下一级才受起止时间限制
            atStart = atStart && value(i, min) == start.get(fields[k]) + offset;
            atEnd = atEnd && value(i, max) == end.get(fields[k]) + offset;
        }
    }

    public void show() {
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Reports the time on the wheels to the OnTimeSelectListener. */
    public void returnData() {
        if (builder.timeSelectListener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0, start.get(Calendar.YEAR)), value(1, 1) - 1, value(2, 1), value(3, 0), value(4, 0), value(5, 0));
        // The view argument is always null here. The library passes the view that was clicked in
        // the picker.
        builder.timeSelectListener.onTimeSelect(c.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private boolean[] type = {true, true, true, true, true, true};
        private String cancelText;
        private String submitText;
        private boolean cyclic;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private String[] labels;
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        /** Which of year, month, day, hour, minute, second to show. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setSubmitText(String submitText) {
            this.submitText = submitText;
            return this;
        }

        public Builder isCyclic(boolean cyclic) {
            this.cyclic = cyclic;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}

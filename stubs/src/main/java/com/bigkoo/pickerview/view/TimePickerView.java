/* Stand-in for Android-PickerView 4.x (not served here): year/month/day/hour/minute/second wheels, returns the chosen Date. */
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? (Calendar) options.startDate.clone() : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? (Calendar) options.endDate.clone() : at(2100, 11, 31, 23, 59, 59);
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);
        clamp();
        boolean[] type = options.type != null && options.type.length >= 6 ? options.type : new boolean[]{true, true, true, true, true, true};
        for (int i = 0; i < 6; i++) {
            if (type[i]) {
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            }
        }
        refresh();
    }

    private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private void clamp() {
        if (current.before(start)) current.setTimeInMillis(start.getTimeInMillis());
        if (current.after(end)) current.setTimeInMillis(end.getTimeInMillis());
    }

    /** Lowest value of each field, and its row count for the current year/month. */
    private int min(int i) {
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    private int max(int i) {
        switch (i) {
            case 0: return end.get(Calendar.YEAR);
            case 1: return 11;
            case 2: return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3: return 23;
            default: return 59;
        }
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            int lo = min(i), hi = max(i);
            String label = options.labels != null && options.labels.length > i && options.labels[i] != null ? options.labels[i] : "";
            String[] rows = new String[hi - lo + 1];
            for (int v = lo; v <= hi; v++) {
                int shown = i == 1 ? v + 1 : v;
                rows[v - lo] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + label;
            }
            setRows(wheels[i], rows, current.get(FIELDS[i]) - lo);
        }
    }

    private void onWheelChanged() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = wheels[i] != null ? wheels[i].getValue() + min(i) : current.get(FIELDS[i]);
        }
        // Set the day last, capped to the length of the chosen month.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(values[0], values[1], 1, values[3], values[4], values[5]);
        current.set(Calendar.DAY_OF_MONTH, Math.min(values[2], current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clamp();
        refresh();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }
}

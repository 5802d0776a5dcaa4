/*
 * Stand-in for TimePickerView of Android-PickerView (com.bigkoo.pickerview), which is not served.
 * Year, month, day, hour, minute and second wheels (those the type shows), kept inside the range:
 * each wheel's bounds follow the wheels before it (e.g. the day wheel ends at the month's last
 * day, and at the range's last day in its last month). returnData() reports the date on the wheels.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final String[] labels = new String[FIELDS.length];
    private final Calendar selected;
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = copy(options.startDate, 1900, 0, 1, 0, 0, 0);
        end = copy(options.endDate, 2100, 11, 31, 23, 59, 59);
        selected = copy(options.date, -1, 0, 0, 0, 0, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            final int index = i;
            labels[i] = i < options.labels.length && options.labels[i] != null ? options.labels[i] : "";
            NumberPicker wheel = addWheel();
            wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                setField(index, newVal);
                refresh();
            });
            wheels[i] = wheel;
        }
        refresh();
    }

    /** Reports the date on the wheels. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(selected.getTime(), rootView);
        }
    }

    /** A copy of the given calendar, or a new one at the given fields (year -1: now). */
    private static Calendar copy(Calendar from, int year, int month, int day, int hour, int minute, int second) {
        if (from != null) {
            return (Calendar) from.clone();
        }
        Calendar calendar = Calendar.getInstance();
        if (year >= 0) {
            calendar.set(year, month, day, hour, minute, second);
        }
        return calendar;
    }

    /** Puts a wheel value into the date, keeping the day inside the new month. */
    private void setField(int index, int wheelValue) {
        int field = FIELDS[index];
        int value = field == Calendar.MONTH ? wheelValue - 1 : wheelValue;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(field, value);
        }
    }

    /** Moves the date into the range and sets each wheel's bounds and value from it. */
    private void refresh() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = selected.get(field);
            int min = atStart ? start.get(field) : selected.getActualMinimum(field);
            int max = atEnd ? end.get(field) : selected.getActualMaximum(field);
            int shown = field == Calendar.MONTH ? 1 : 0;
            // Each item shows its number and label, e.g. "2025年".
            String[] texts = new String[max - min + 1];
            for (int k = 0; k < texts.length; k++) {
                texts[k] = (min + shown + k) + labels[i];
            }
            wheels[i].setDisplayedValues(null);
            setWheel(wheels[i], min + shown, max + shown, value + shown);
            wheels[i].setDisplayedValues(texts);
            atStart &= value == start.get(field);
            atEnd &= value == end.get(field);
        }
    }
}

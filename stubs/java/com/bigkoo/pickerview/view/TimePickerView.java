/* Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview; not served by any reachable registry): only the members this app calls. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Date/time picker: one wheel per field enabled in the type mask (year, month, day, hour, minute,
 * second). Each wheel's bounds follow the range, so only dates inside it can be chosen.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] SUFFIXES = {"年", "月", "日", "时", "分", "秒"};

    private final OnTimeSelectListener listener;
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    /**
     * Lowest value of each field's wheel, so a wheel index maps back to a field value.
     */
    private final int[] lows = new int[FIELDS.length];

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          Calendar date, Calendar startDate, Calendar endDate) {
        super(context);
        this.listener = listener;
        if (startDate != null && endDate != null) {
            start = (Calendar) startDate.clone();
            end = (Calendar) endDate.clone();
        } else {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        current = date != null ? (Calendar) date.clone() : Calendar.getInstance();
        clamp();
        for (int i = 0; i < FIELDS.length; i++) {
            // A hidden field keeps the value of the initial date.
            if (type != null && i < type.length && type[i]) {
                final int index = i;
                wheels[i] = addWheel();
                wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        onWheelChanged(index, newVal);
                    }
                });
            }
        }
        refreshWheels();
    }

    private void onWheelChanged(int index, int wheelIndex) {
        int field = FIELDS[index];
        int value = lows[index] + wheelIndex;
        if (field == Calendar.YEAR || field == Calendar.MONTH) {
            // Keep the day inside the new month, e.g. 31 March moved to February becomes the 28th/29th.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        clamp();
        refreshWheels();
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /**
     * Sets each wheel's bounds from the range: a field is limited by the range start or end only
     * while every larger field equals that start or end.
     */
    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = atStart ? start.get(field) : current.getActualMinimum(field);
            int max = atEnd ? end.get(field) : current.getActualMaximum(field);
            int value = current.get(field);
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            lows[i] = min;
            if (wheels[i] == null) {
                continue;
            }
            String[] items = new String[Math.max(0, max - min + 1)];
            for (int k = 0; k < items.length; k++) {
                int shown = field == Calendar.MONTH ? min + k + 1 : min + k;
                items[k] = (field == Calendar.YEAR ? String.valueOf(shown) : pad(shown)) + SUFFIXES[i];
            }
            setItems(wheels[i], items, value - min);
        }
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onConfirm(View clickView) {
        if (listener != null) {
            listener.onTimeSelect(current.getTime(), clickView);
        }
    }
}

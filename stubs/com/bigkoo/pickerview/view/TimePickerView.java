/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a date/time
 * picker with one column per field switched on by setType (year, month, day, hours, minutes,
 * seconds). It starts at the current time and reports the chosen moment as a Date; fields that
 * are not shown keep the current time's values. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createWheels(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        boolean[] type = mPickerOptions.type;
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            int field = FIELDS[i];
            int value = date.get(field);
            NumberPicker wheel;
            switch (field) {
                case Calendar.YEAR:
                    wheel = newWheel(1900, 2100, value);
                    break;
                case Calendar.MONTH:
                    wheel = newWheel(1, 12, value + 1);
                    break;
                case Calendar.DAY_OF_MONTH:
                    wheel = newWheel(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), value);
                    break;
                case Calendar.HOUR_OF_DAY:
                    wheel = newWheel(0, 23, value);
                    break;
                default:
                    wheel = newWheel(0, 59, value);
                    break;
            }
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        return row;
    }

    @Override
    protected void onSubmit(View confirmView) {
        Calendar chosen = (Calendar) date.clone();
        // The day is set last, after year and month, and is clamped to the month's length.
        int day = chosen.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            if (FIELDS[i] == Calendar.MONTH) {
                chosen.set(Calendar.MONTH, wheel.getValue() - 1);
            } else if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                day = wheel.getValue();
            } else {
                chosen.set(FIELDS[i], wheel.getValue());
            }
        }
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        date.setTime(chosen.getTime());
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), confirmView);
        }
    }
}

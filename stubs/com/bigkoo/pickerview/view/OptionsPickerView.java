/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a one-column
 * options picker that offers the items given to setPicker and reports the chosen index. */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final List<T> items = new ArrayList<>();
    private int selected;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    /** The options to offer, shown by their toString(). The first is preselected. */
    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        selected = 0;
    }

    @Override
    protected View createWheels(Context context) {
        int last = Math.max(0, items.size() - 1);
        wheel = newWheel(0, last, selected);
        if (!items.isEmpty()) {
            String[] labels = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                labels[i] = String.valueOf(items.get(i));
            }
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    @Override
    protected void onSubmit(View confirmView) {
        if (items.isEmpty()) {
            return;
        }
        selected = wheel == null ? selected : wheel.getValue();
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected, 0, 0, confirmView);
        }
    }
}

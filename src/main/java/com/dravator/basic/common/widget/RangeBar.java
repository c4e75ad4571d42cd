/*
 * Step slider for a setting with a few grades (such as the reading speed of the news voice): a
 * SeekBar with five grades, 0 to 4. setThumbIndices places the thumb, and
 * each change the user makes is reported with the new grade.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

public class RangeBar extends AppCompatSeekBar {

    public interface OnRangeBarChangeListener {
        void onIndexChange(RangeBar rangeBar, int index);
    }

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(4);
    }

    public void setThumbIndices(int index) {
        setProgress(Math.max(0, Math.min(index, getMax())));
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && listener != null) {
                    listener.onIndexChange(RangeBar.this, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}

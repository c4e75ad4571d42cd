/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: receives the
 * chosen option indexes (one per column; unused columns are 0) and the view that confirmed them. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}

/* Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: called with
 * the view inflated from a custom layout so the app can wire it up. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}

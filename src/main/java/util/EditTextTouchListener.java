/*
 * Lets a multi-line text field inside a scrolling page scroll its own text: while the finger is
 * on a field whose text can scroll, the page is asked not to take the gesture; lifting the finger
 * gives it back.
 */
package util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextTouchListener implements View.OnTouchListener {

    private final EditText editText;

    public EditTextTouchListener(EditText editText) {
        this.editText = editText;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean scrollable = editText.canScrollVertically(1) || editText.canScrollVertically(-1);
        if (scrollable && v.getParent() != null) {
            int action = event.getActionMasked();
            boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            v.getParent().requestDisallowInterceptTouchEvent(!release);
        }
        return false;
    }
}

/*
 * An input filter for the password field of the login screen: it drops whitespace from what is
 * typed or pasted, so a password never carries spaces or line breaks.
 */
package filter;

import android.text.InputFilter;
import android.text.Spanned;

public class ShortVideoStats implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                if (kept == null) {
                    kept = new StringBuilder(source.subSequence(start, i));
                }
            } else if (kept != null) {
                kept.append(c);
            }
        }
        // null keeps the input unchanged
        return kept;
    }
}

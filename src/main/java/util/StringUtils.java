/*
 * Text helpers of the app: counts shown as "1.2万"/"3.5亿", numbers and titles made safe for
 * display, a keyword highlighted in a colour, the trimmed text of an input, and the checks the
 * login and password screens make (phone number, password with letters and digits). Null input
 * is treated as empty text everywhere.
 */
package util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

public final class StringUtils {

    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** A phone number in clear text: digits, optionally masked with '*' or written with +, - or spaces. */
    private static final Pattern CLEAR_PHONE = Pattern.compile("^[0-9*+\\- ]+$");

    private StringUtils() {
    }

    // ---- counts ----

    /** A count as shown under a card: below 10000 as is, then "1.2万", from 10^8 "1.2亿". */
    public static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(Math.max(count, 0));
        }
        if (count < 100000000L) {
            return oneDecimal(count / 10000d) + "万";
        }
        return oneDecimal(count / 100000000d) + "亿";
    }

    /** The same for a count given as text; text that is not a number is returned unchanged. */
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            return formatCount(new BigDecimal(count.trim()).longValue());
        } catch (NumberFormatException e) {
            return count;
        }
    }

    public static String formatNum(long count) {
        return formatCount(count);
    }

    public static String formatNum(String count) {
        return formatCount(count);
    }

    private static String oneDecimal(double value) {
        String s = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10);
        return s.endsWith(".0") ? s.substring(0, s.length() - 2) : s;
    }

    /** An amount (such as a coin balance) without trailing zeros: "12.50" gives "12.5". */
    public static String format(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "0";
        }
        try {
            BigDecimal value = new BigDecimal(amount.trim()).stripTrailingZeros();
            return value.scale() < 0 ? value.setScale(0).toPlainString() : value.toPlainString();
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    // ---- display text ----

    /** Text for display: null becomes "", surrounding blanks are removed. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /** A title on one line: null becomes "", line breaks become spaces. */
    public static String formatTitle(String title) {
        if (title == null) {
            return "";
        }
        return title.replaceAll("[\\r\\n]+", " ").trim();
    }

    /** The trimmed text of an input field ("" for none). */
    public static String getText(TextView view) {
        if (view == null || view.getText() == null) {
            return "";
        }
        return view.getText().toString().trim();
    }

    /** text with every occurrence of keyword (ignoring case) drawn in color. */
    public static CharSequence highlight(int color, String text, String keyword) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int from = 0;
        int index;
        while ((index = lowerText.indexOf(lowerKey, from)) >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = index + keyword.length();
        }
        return span;
    }

    public static CharSequence highlightKeyword(int color, String text, String keyword) {
        return highlight(color, text, keyword);
    }

    // ---- checks ----

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().length() == 0;
    }

    /** Equal texts, where null counts as "". */
    public static boolean isEqual(String a, String b) {
        return TextUtils.equals(a == null ? "" : a, b == null ? "" : b);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(CharSequence text) {
        return text != null && PHONE.matcher(text.toString().trim()).matches();
    }

    /** A password has to contain both letters and digits. */
    public static boolean isValidPassword(String password) {
        if (password == null) {
            return false;
        }
        boolean letter = false;
        boolean digit = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isDigit(c)) {
                digit = true;
            } else if (Character.isLetter(c)) {
                letter = true;
            }
        }
        return letter && digit;
    }

    /**
     * Tells whether a stored phone value can be shown as it is. The user profile decrypts the
     * stored value only when this answers false: a value of digits (masked with '*' or not) is
     * already in clear form and answers true, anything else is the server's cipher text.
     */
    public static boolean isEncrypted(String phone) {
        return phone != null && CLEAR_PHONE.matcher(phone.trim()).matches();
    }

    /** A file name or URL made fit for a request: characters outside ASCII and blanks are %-encoded. */
    public static String toRequestPath(String path) {
        if (path == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : path.trim().getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c <= 0x20 || c >= 0x7f) {
                sb.append('%').append(String.format(Locale.US, "%02X", c));
            } else {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}

/*
 * Time labels of the live lists: a server time string shown as 今天/明天/后天 HH:mm, or as
 * yyyy-MM-dd HH:mm for any other day. formatRelativeTime reads yyyy-MM-dd HH:mm:ss,
 * formatRelativeMinutes yyyy-MM-dd HH:mm. The work is done by the app's DateUtils.
 */
package tools;

import app.support.DateUtils;

public final class TimeFormatUtils {

    private TimeFormatUtils() {
    }

    public static String formatRelativeTime(String dateStr) {
        return DateUtils.formatRelativeTime(dateStr);
    }

    public static String formatRelativeMinutes(String dateStr) {
        return DateUtils.formatRelativeMinutes(dateStr);
    }
}

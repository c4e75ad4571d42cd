/*
 * The publish time shown on news cards, from the server's time string (moments, minutes or hours
 * ago, yesterday, then the date): dayOnly leaves out the clock time, withYear keeps the year on
 * dates of this year too. The work is done by the app's DateUtils.
 */
package common;

import app.support.DateUtils;

public final class PublishTimeFormatter {

    private PublishTimeFormatter() {
    }

    public static String formatPublishTime(String time, boolean dayOnly, boolean withYear) {
        return DateUtils.formatListTime(time, dayOnly, withYear);
    }
}

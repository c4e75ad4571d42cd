/*
 * Static helpers that turn Date values, epoch milliseconds and text into each other with
 * SimpleDateFormat patterns, work out day counts, day offsets and month bounds, and render
 * durations and relative day labels in Chinese. The class keeps no state: every method builds its
 * own formatter or Calendar, so no SimpleDateFormat instance is ever shared between calls. All
 * formatting and parsing uses the device's default locale and time zone. Some methods call others:
 * formatChatTime uses formatDateWith, formatDay and daysBetween, and the relative labels parse
 * with parseWithFormat before formatting with formatDateWith. Most parse failures are caught,
 * logged and turned into null, 0 or an empty string instead of being thrown.
 */
package app.support;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtils {

    /**
     * Single-field patterns; like every pattern here they use SimpleDateFormat syntax, where MM is
     * month, mm is minute and HH is a 24-hour hour.
     */
    public final static String YEAR_FORMAT = "yyyy";
    public final static String MONTH_FORMAT = "MM";
    public final static String DAY_FORMAT = "dd";

    public final static String DATE_FORMAT = "yyyy-MM-dd";
    public final static String YEAR_MONTH_FORMAT = "yyyy-MM";
    public final static String MONTH_DAY_FORMAT = "MM-dd";
    public final static String MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm";
    public final static String DATE_TIME_SECOND_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public final static String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";
    public final static String TIME_SECOND_FORMAT = "HH:mm:ss";
    public final static String TIME_FORMAT = "HH:mm";
    /**
     * Month and day have no padding, so month 3 day 7 renders as 3.7.
     */
    public final static String SHORT_DATE_FORMAT = "M.d";

    /**
     * Patterns with 年, 月 and 日 as literal characters between the numeric fields.
     */
    public final static String CHINESE_DATE_FORMAT = "yyyy年MM月dd日";
    public final static String DOT_DATE_FORMAT = "yyyy.MM.dd";
    public final static String CHINESE_DATE_TIME_FORMAT = "yyyy年MM月dd日 HH:mm:ss";
    public final static String CHINESE_MONTH_DAY_FORMAT = "MM月dd日";
    /**
     * 个位数的数字补零，非正数返回"00"
     */
    public static String formatTwoDigits(int number) {

        // Examples: 7 gives "07", 12 gives "12", 123 stays "123", and 0 or -3 give "00";
        // formatDuration and formatClock build each field with this.
        return number > 0 ? (number < 10 ? "0" + number : "" + number) : "00";
    }

    /**
     * Returns the seven dates of the week that holds date, Monday first. Only DAY_OF_WEEK changes
     * on one shared Calendar, so every date keeps the time of day of the input.
     */
    public static List<Date> getWeekDates(Date date) {
        List<Date> dates = new ArrayList<Date>();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // This must be set before the loop, because the loop counts up from the value
        // getFirstDayOfWeek() returns.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + i);

            dates.add(cal.getTime());
        }

        return dates;
    }

    /**
     * Renders epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
     */
    public static String formatDateTime(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_SECOND_FORMAT);
        String timeStr = sdf.format(new Date(time));

        return timeStr;
    }

    /**
     * A null or empty dateStr returns null without parsing, and a null or empty fmt falls back to
     * yyyy-MM-dd HH:mm:ss. Every exception is caught, including one from a malformed pattern, so a
     * null result is the only sign of failure.
     */
    public static Date parseDate(String dateStr, String fmt) {

        Date date = null;
        if (dateStr == null || dateStr.length() == 0) {
            return date;
        }
        if (fmt == null || fmt.length() == 0) {
            fmt = DATE_TIME_SECOND_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        try {
            date = sdf.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Returns the local calendar day of timeMillis as yyyy-MM-dd. The format, parse, format round
     * trip ends with the same text the first format produced. The result is null only if
     * formatting or parsing throws.
     */
    public static String normalizeDay(long timeMillis) {

        String result = null;
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        try {
            Date date = sdf.parse(sdf.format(timeMillis));

            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss into epoch milliseconds. Empty input and unparseable input both
     * return 0, so callers cannot tell either case from the epoch itself.
     */
    public static long parseToMillis(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            return 0;
        }
        long result = 0;

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_SECOND_FORMAT);
        Date date = null;
        try {
            date = sdf.parse(dateStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            result = date.getTime();
        }
        return result;
    }

    /**
     * Counts calendar days from date1 to date2 by day-of-year numbers, so the time of day plays no
     * part. When the years differ, it adds the length of each whole year from date1's year up to,
     * but not including, date2's year, then adds the day-of-year difference. Example: day 365 of a
     * non-leap year to day 2 of the next year gives 365 + (2 - 365) = 2.
     */
    public static int daysBetween(Date date1, Date date2) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTime(date1);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(date2);

        int startDay = startCal.get(Calendar.DAY_OF_YEAR);
        int endDay = endCal.get(Calendar.DAY_OF_YEAR);
        int currentYear = startCal.get(Calendar.YEAR);
        int nextYear = endCal.get(Calendar.YEAR);
        if (currentYear != nextYear) {
            int days = 0;
            for (int i = currentYear; i < nextYear; i++) {
                // Gregorian leap rule: a year divisible by 4 and not by 100, or divisible by 400.
                // So 2000 counts 366 days and 1900 counts 365.
                if (i % 4 == 0 && i % 100 != 0 || i % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            int betweenDays = days + (endDay - startDay);
            return betweenDays;
        } else {
            int betweenDays = endDay - startDay;
            return betweenDays;
        }
    }

    /**
     * 功能描述：格式化日期
     *
     * @param dateStr 字符串日期
     * @param format  格式
     * @return String
     */
    public static String reformatDate(String dateStr, String format) {
        String result = "";

        // A null string or a null pattern returns the empty string without any formatting.
        if (dateStr == null || format == null) {
            return result;
        }
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(parseTime(dateStr, null));
        } catch (Exception e) {
            e.printStackTrace();

            // When formatting throws, the input text is returned unchanged.
            result = dateStr;
        }
        return result;
    }

    /**
     * Formats date with any pattern. A null date, a null pattern, or a pattern SimpleDateFormat
     * rejects all give the empty string instead of an exception.
     */
    public static String formatDateWith(Date date, String format) {
        String result = "";

        if (date == null || format == null) {
            return result;
        }
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    public static String formatMillis(long millis, String format) {
        String result = "";

        // Zero counts as "no value" and yields the empty string, so the epoch instant itself can
        // never be formatted here.
        if (millis == 0 || format == null) {
            return result;
        }
        try {

            SimpleDateFormat sdf = new SimpleDateFormat(format);
            result = sdf.format(new Date(millis));
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * 功能描述：String转Date
     *
     * @param dateStr String
     * @param fmt     String
     * @return Date
     */
    public static Date parseWithFormat(String dateStr, String fmt) {
        // Only ParseException is caught. Unparseable text gives null, but a null or malformed
        // pattern throws from the SimpleDateFormat constructor and reaches the caller.
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 毫秒转换
     *
     * @param ms ms
     */
    public static String formatDuration(int ms) {
        String str = null;
        // The layout depends on size. Under a minute it is whole seconds with an s suffix, so
        // 42500 gives "42s". Under an hour it is mm:ss, so 75000 gives "01:15". Otherwise it is
        // HH:mm:ss, so 3725000 gives "01:02:05".
        if (ms < 60 * 1000) {
            str = ms % (60 * 1000) / 1000 + "s";
        } else if (ms >= 60 * 1000 && ms < 60 * 60 * 1000) {
            str = formatTwoDigits(ms % (60 * 60 * 1000) / (60 * 1000)) + ":" + formatTwoDigits(ms % (60 * 1000) / 1000);
        } else {
            // Hours are not wrapped at a day: 360000000 ms gives "100:00:00", because
            // formatTwoDigits leaves numbers above 9 as they are.
            str = formatTwoDigits(ms / (60 * 60 * 1000)) + ":" + formatTwoDigits(ms % (60 * 60 * 1000) / (60 * 1000)) + ":"
                    + formatTwoDigits(ms % (60 * 1000) / 1000);
        }
        return str;
    }

    /**
     * Uses the same layouts as formatDuration, except that under a minute it keeps the clock form:
     * 5000 gives "00:05" and 42000 gives "00:42".
     */
    public static String formatClock(int ms) {
        String str = null;
        if (ms < 60 * 1000) {
            // Adds one leading zero only when the seconds are below ten, which matches what
            // formatTwoDigits would produce for this range.
            str = "00:" + ((ms % (60 * 1000) / 1000 < 10) ? "0" : "") + ms / 1000;
        } else if (ms < 60 * 60 * 1000) {
            str = formatTwoDigits(ms % (60 * 60 * 1000) / (60 * 1000)) + ":" + formatTwoDigits(ms % (60 * 1000) / 1000);
        } else {
            str = formatTwoDigits(ms / (60 * 60 * 1000)) + ":" + formatTwoDigits(ms % (60 * 60 * 1000) / (60 * 1000)) + ":"
                    + formatTwoDigits(ms % (60 * 1000) / 1000);
        }
        return str;
    }


    /**
     * Minutes are total minutes and are not wrapped at an hour: 125000 gives "02:05" and 3700000
     * gives "61:40".
     */
    public static String formatMinutesSeconds(long time) {
        int minutes = (int) (time / (60 * 1000));
        int seconds = (int) (time / 1000 % 60);
        String minuteString = String.format(Locale.getDefault(), "%02d", minutes);
        String secondString = String.format(Locale.getDefault(), "%02d", seconds);
        String formater = "mm:ss";
        String timeStr = formater.replace("mm", minuteString).replace("ss", secondString);
        return timeStr;
    }

    /**
     * Turns a yyyy-MM-dd HH:mm string into a chat label. Today gives 今天 HH:mm, the previous
     * calendar day gives 昨天 HH:mm, and anything else gives MM-dd HH:mm. Text that cannot be parsed
     * gives the empty string.
     */
    public static String formatChatTime(String time) {
        // dayFormat reads only the leading date of the full string, because
        // SimpleDateFormat.parse(String) stops where the pattern ends and ignores the trailing
        // time.
        DateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat timefmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            String dayTimeStr = DateUtils.formatDateWith(dayFormat.parse(time), DateUtils.DATE_FORMAT);
            String today = DateUtils.formatDay(new Date());
            SimpleDateFormat hourformat = new SimpleDateFormat("HH:mm");
            // Both sides are compared as yyyy-MM-dd text, so the times of day play no part.
            if (TextUtils.equals(dayTimeStr, today)) {
                return "今天 " + hourformat.format(timefmt.parse(time));
            } else {
                // This is the number of days from the message's day to now; 1 means the previous
                // calendar day. Any other result falls through to the month-day form below.
                int diff = DateUtils.daysBetween(dayFormat.parse(time), new Date());
                if (diff == 1) {
                    return "昨天 " + hourformat.format(timefmt.parse(time));
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            return DateUtils.formatDateWith(timefmt.parse(time), DateUtils.MONTH_DAY_TIME_FORMAT);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats the span between two yyyy-MM-dd HH:mm strings as days, hours and minutes, leaving
     * out zero parts. A 90-minute span gives "1小时30分钟" and a 25-hour span gives "1天1小时". A parse
     * failure, or two equal times, gives the empty string.
     */
    public static String formatTimeSpan(String srcTime, String endTime) {
        DateFormat timefmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        StringBuilder sb = new StringBuilder();
        try {
            Date srcDate = timefmt.parse(srcTime);
            Date endDate = timefmt.parse(endTime);
            long times = endDate.getTime() - srcDate.getTime();
            long days = times / (1000 * 60 * 60 * 24);

            if (days != 0) {
                sb.append(days).append("天");
            }

            // Each smaller unit subtracts what the larger units already took, so for a forward
            // span hours stay within 0 to 23 and minutes within 0 to 59.
            long hours = times / (1000 * 60 * 60) - days * 24;
            if (hours != 0) {
                sb.append(hours).append("小时");
            }

            long minutes = times / (1000 * 60) - days * 24 * 60 - hours * 60;
            if (minutes != 0) {
                sb.append(minutes).append("分钟");
            }

            long seconds = times / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - minutes * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 功能描述：获取当天结束的时间(23:59:59)
     *
     * @return long
     */
    public static long endOfToday() {

        Calendar c = Calendar.getInstance();
        // Keeps today's date from the current instant and sets the clock to 23:59:59 in the
        // default time zone.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), 23, 59, 59);

        return c.getTime().getTime();
    }

    /**
     * month is 1-based and is converted to Calendar's 0-based MONTH. getMinimum(DATE) is 1, so the
     * result is the first of that month as yyyy-MM-dd.
     */
    public static String firstDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getMinimum(Calendar.DATE));
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        return sdf.format(cal.getTime());
    }

    /**
     * 功能描述：获取今天偏移day天的时间
     *
     * @param day int
     * @return String
     */
    public static String shiftedMonthDay(int day) {
        Date dd = new Date();
        Calendar cd = Calendar.getInstance();
        cd.setTime(dd);
        int today = cd.get(Calendar.DAY_OF_MONTH);
        // The lenient Calendar rolls an out-of-range day into the next or previous month. On the
        // 30th of a 31-day month, day 5 lands on the 4th of the next month, and a negative day
        // counts backwards the same way.
        cd.set(Calendar.DAY_OF_MONTH, today + day);
        SimpleDateFormat sdf = new SimpleDateFormat(MONTH_DAY_FORMAT);
        // Only MM-dd is kept, so the year of the shifted date is dropped.
        String result = sdf.format(cd.getTime());

        return result;
    }

    /**
     * 功能描述：获取今天偏移day天的时间
     *
     * @param day int
     * @return String
     */
    public static String shiftedDate(int day) {
        Date dd = new Date();

        Calendar cd = Calendar.getInstance();
        cd.setTime(dd);
        int today = cd.get(Calendar.DAY_OF_MONTH);
        // Rolls over in the same way as shiftedMonthDay, but the full yyyy-MM-dd is kept, so a
        // shift across a year boundary shows the new year.
        cd.set(Calendar.DAY_OF_MONTH, today + day);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String result = sdf.format(cd.getTime());

        return result;
    }

    /**
     * Works like shiftedDate but keeps the current time of day, formatted as yyyy-MM-dd HH:mm:ss.
     */
    public static String shiftedDateTime(int day) {
        Date dd = new Date();

        Calendar cd = Calendar.getInstance();
        cd.setTime(dd);
        int today = cd.get(Calendar.DAY_OF_MONTH);
        cd.set(Calendar.DAY_OF_MONTH, today + day);

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_SECOND_FORMAT);
        String result = sdf.format(cd.getTime());

        return result;
    }

    public static String formatShortDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(SHORT_DATE_FORMAT);
        return sdf.format(date);
    }

    public static String formatYearMonth(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(YEAR_MONTH_FORMAT);
        return sdf.format(date);
    }


    /**
     * 功能描述：Date to String
     *
     * @param date Date
     * @return String
     */
    public static String formatDay(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        return sdf.format(date);
    }


    /**
     * month is 1-based, as in firstDayOfMonth. The day is set from getActualMaximum(DATE) and the
     * result is formatted as yyyy-MM-dd.
     */
    public static String lastDayOfMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DATE));
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

        return sdf.format(cal.getTime());
    }


    /**
     * Returns the current time floored to a multiple of five seconds, with milliseconds cleared.
     * Second 37 becomes 35, 43 becomes 40, and 40 stays 40.
     */
    public static long roundedNowMillis() {
        Calendar calendar = Calendar.getInstance();

        int second = calendar.get(Calendar.SECOND);
        if(second % 5 != 0) {
            // 秒数向下取整到5的倍数
            int roundedSecond = ((second / 10) * 10) + ((second % 10) < 5 ? 0 : 5);
            calendar.set(Calendar.SECOND, roundedSecond);
        }
        // This runs in every case, so a time already on a five-second mark still loses its
        // milliseconds.
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }

    /**
     * Labels a yyyy-MM-dd HH:mm:ss string against today by calendar-day difference. 0 gives 今天
     * HH:mm, 1 gives 明天 HH:mm, 2 gives 后天 HH:mm, and every other difference, past days included,
     * gives yyyy-MM-dd HH:mm. Empty input gives the empty string.
     */
    public static String formatRelativeTime(String dateStr) {
        if(TextUtils.isEmpty(dateStr)){
            return "";
        }
        Calendar c1 = Calendar.getInstance();

        Date date = parseWithFormat(dateStr, DATE_TIME_SECOND_FORMAT);
        if (date == null) {
            return "";
        }
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        int diff = c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR) ? -1 : daysBetween(c2.getTime(), date);
        switch (diff){
            case 0:
                return "今天 " + formatDateWith(date, TIME_FORMAT);
            case 1:
                return "明天 " + formatDateWith(date, TIME_FORMAT);
            case 2:
                return "后天 " + formatDateWith(date, TIME_FORMAT);
            default:
                return formatDateWith(c1.getTime(), DATE_TIME_FORMAT);
        }
    }
    /**
     * Labels the same way as formatRelativeTime, for strings without seconds, parsed with
     * yyyy-MM-dd HH:mm.
     */
    public static String formatRelativeMinutes(String dateStr) {
        if(TextUtils.isEmpty(dateStr)){
            return "";
        }
        Calendar c1 = Calendar.getInstance();

        Date date = parseWithFormat(dateStr, DATE_TIME_FORMAT);
        if (date == null) {
            return "";
        }
        c1.setTime(date);
        Calendar c2 = Calendar.getInstance();
        int diff = c1.get(Calendar.YEAR) < c2.get(Calendar.YEAR) ? -1 : daysBetween(c2.getTime(), date);
        switch (diff){
            case 0:
                return "今天 " + formatDateWith(date, TIME_FORMAT);
            case 1:
                return "明天 " + formatDateWith(date, TIME_FORMAT);
            case 2:
                return "后天 " + formatDateWith(date, TIME_FORMAT);
            default:
                return formatDateWith(c1.getTime(), DATE_TIME_FORMAT);
        }
    }

    /**
     * 本月第一天
     */
    public static String firstDayOfCurrentMonth(){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Calendar cal = Calendar.getInstance();

        // Only the day moves, to the first; the time of day is left alone, which does not matter
        // because only the date is formatted.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMinimum(Calendar.DAY_OF_MONTH));

        return sdf.format(cal.getTime());
    }

    /**
     * 本月最后一天
     */
    public static String lastDayOfCurrentMonth(){
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Calendar cal = Calendar.getInstance();
        // getActualMaximum reads the current month, so the result is its 28th, 29th, 30th or 31st.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        return sdf.format(cal.getTime());
    }

    //时间戳转成字符串类型
    public static String toUnixSeconds(Date date) {
        // A null date maps to "0". Otherwise the milliseconds are divided by 1000 and the
        // sub-second part is dropped, so 1500 ms gives "1".
        if(date == null){
            return "0";
        }
        return String.valueOf(date.getTime()/1000);
    }

    // ------------------------------------------------------------------------------------------
    // Time labels for lists and comments. A time value may be a date string (yyyy-MM-dd HH:mm:ss,
    // yyyy-MM-dd HH:mm, yyyy-MM-dd, or with slashes), or epoch seconds/milliseconds as digits.
    // Relative labels: under a minute 刚刚, under an hour N分钟前, under a day N小时前, the day
    // before 昨天 HH:mm, earlier this year MM-dd HH:mm, other years yyyy-MM-dd. Unreadable input
    // gives the empty string (or the text itself where a label is shown as it came).
    // ------------------------------------------------------------------------------------------

    private static final String[] READ_PATTERNS = {DATE_TIME_SECOND_FORMAT, DATE_TIME_FORMAT, DATE_FORMAT,
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy.MM.dd HH:mm", "yyyy.MM.dd"};

    /** Reads a date string or epoch digits (10 digits = seconds, more = milliseconds); 0 when unreadable. */
    public static long toTimeMillis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        String s = time.trim();
        if (s.matches("\\d{9,13}")) {
            long v = Long.parseLong(s);
            return s.length() <= 10 ? v * 1000L : v;
        }
        for (String pattern : READ_PATTERNS) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
                sdf.setLenient(false);
                Date d = sdf.parse(s);
                if (d != null) {
                    return d.getTime();
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }

    /** Parses time with the given pattern (yyyy-MM-dd HH:mm:ss when empty); null when it does not fit. */
    public static Date parseTime(String time, String fmt) {
        Date date = parseDate(time, fmt);
        if (date == null) {
            long millis = toTimeMillis(time);
            if (millis != 0) {
                date = new Date(millis);
            }
        }
        return date;
    }

    /** Relative label of a date (see above); empty for null. */
    public static String formatTime(Date date) {
        return date == null ? "" : friendly(date.getTime(), false);
    }

    /** Relative label of a time string. */
    public static String formatTime(String time) {
        return formatTime(time, false);
    }

    /**
     * dayOnly false: the relative label; dayOnly true: the day alone (今天, 昨天, MM-dd this year,
     * yyyy-MM-dd before), which lists use as a grouping key.
     */
    public static String formatTime(String time, boolean dayOnly) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        return dayOnly ? dayLabel(millis) : friendly(millis, false);
    }

    public static String formatTime(long millis, boolean dayOnly) {
        if (millis <= 0) {
            return "";
        }
        return dayOnly ? dayLabel(millis) : friendly(millis, false);
    }

    /**
     * The list form: dayOnly as in formatTime(String, boolean); withYear makes dates of this year
     * carry the year too.
     */
    public static String formatTime(String time, boolean dayOnly, boolean withYear) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        if (dayOnly) {
            return dayLabel(millis);
        }
        return friendly(millis, withYear);
    }

    public static String formatListTime(String time, boolean dayOnly, boolean withYear) {
        return formatTime(time, dayOnly, withYear);
    }

    /** Formats epoch milliseconds with a pattern; a null or empty pattern gives yyyy-MM-dd HH:mm:ss. */
    public static String formatTime(long millis, String fmt) {
        if (TextUtils.isEmpty(fmt)) {
            fmt = DATE_TIME_SECOND_FORMAT;
        }
        return new SimpleDateFormat(fmt, Locale.getDefault()).format(new Date(millis));
    }

    /** Reads a time string and writes it again with the pattern; the text as it came when unreadable. */
    public static String formatTime(String time, String fmt) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        return formatTime(millis, fmt);
    }

    public static String format(long millis, String fmt) {
        return formatTime(millis, fmt);
    }

    public static String format(String time, boolean dayOnly) {
        return formatTime(time, dayOnly);
    }

    public static String formatPublishTime(String time) {
        return formatTime(time, false);
    }

    public static String formatPublishTime(String time, boolean dayOnly) {
        return formatTime(time, dayOnly);
    }

    public static String formatCommentTime(String time, boolean dayOnly) {
        return formatTime(time, dayOnly);
    }

    /** The date part, yyyy-MM-dd. */
    public static String formatDate(String time) {
        return formatTime(time, DATE_FORMAT);
    }

    public static String formatDate(String time, String fmt) {
        return formatTime(time, fmt);
    }

    public static String formatDate(long millis, String fmt) {
        return millis <= 0 ? "" : formatTime(millis, fmt);
    }

    /** yyyy-MM-dd HH:mm of a time string. */
    public static String formatDateTime(String time) {
        return formatTime(time, DATE_TIME_FORMAT);
    }

    /** Relative label; withTime adds HH:mm to labels of older days (昨天 HH:mm, MM-dd HH:mm). */
    public static String getFriendlyTime(String time, boolean withTime) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return time == null ? "" : time;
        }
        String label = friendly(millis, false);
        if (!withTime) {
            int space = label.indexOf(' ');
            if (space > 0 && !label.endsWith("前")) {
                label = label.substring(0, space);
            }
        }
        return label;
    }

    public static boolean isThisYear(String time) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) == year;
    }

    /** Whole seconds from now until the time; zero or less once it has passed (or when unreadable). */
    public static long getSecondsUntil(String time) {
        long millis = toTimeMillis(time);
        if (millis == 0) {
            return 0;
        }
        return (millis - System.currentTimeMillis()) / 1000;
    }

    /** Time left until endTime as N天N小时, N小时N分钟 or N分钟; "0" once it has passed. */
    public static String getRemainTime(String endTime) {
        long seconds = getSecondsUntil(endTime);
        if (seconds <= 0) {
            return "0";
        }
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        if (days > 0) {
            return days + "天" + hours + "小时";
        }
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        return Math.max(1, minutes) + "分钟";
    }

    /** Milliseconds as HH:mm:ss. */
    public static String formatHourDuration(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /** Milliseconds as mm:ss (minutes not wrapped). */
    public static String formatMinuteDuration(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", s / 60, s % 60);
    }

    /** formatDuration for long milliseconds. */
    public static String formatDuration(long ms) {
        return formatDuration((int) Math.min(Integer.MAX_VALUE, Math.max(0, ms)));
    }

    private static String dayLabel(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (sameDay(now, c)) {
            return "今天";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(yesterday, c)) {
            return "昨天";
        }
        if (c.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat(MONTH_DAY_FORMAT, Locale.getDefault()).format(new Date(millis));
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(new Date(millis));
    }

    private static String friendly(long millis, boolean withYear) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff >= 0 && diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        if (diff >= 0 && diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Date date = new Date(millis);
        if (sameDay(yesterday, c)) {
            return "昨天 " + new SimpleDateFormat(TIME_FORMAT, Locale.getDefault()).format(date);
        }
        if (!withYear && c.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat(MONTH_DAY_TIME_FORMAT, Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

}

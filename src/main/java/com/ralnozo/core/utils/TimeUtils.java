package com.ralnozo.core.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as shown in the UI.
 */
public class TimeUtils {

    /**
     * A duration in seconds as "mm:ss", or "h:mm:ss" from an hour up: "185" gives "03:05".
     * Text that is not a number gives "00:00".
     */
    public static String formatTime(String seconds) {
        long total;
        try {
            total = Math.max(0, (long) Double.parseDouble(seconds.trim()));
        } catch (RuntimeException e) {
            total = 0;
        }
        long hours = total / 3600;
        long minutes = total % 3600 / 60;
        long secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * Clock time with a Chinese morning/afternoon prefix, e.g. "下午 03:05". Accepts a unix time in
     * seconds or in ms.
     */
    public static String geAmOrPmStr(long time) {
        long millis = time < 100000000000L ? time * 1000 : time;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        String prefix = calendar.get(Calendar.AM_PM) == Calendar.AM ? "上午 " : "下午 ";
        return prefix + new SimpleDateFormat("hh:mm", Locale.US).format(new Date(millis));
    }

    /** The day of a time in ms as "MM月dd日", without the year. */
    public static String formatDateInmmNoYear(long millis) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(millis));
    }

    /** The same clock time one calendar day earlier, in ms. */
    public static long getPreviousDay(long millis) {
        return addDays(millis, -1);
    }

    /** The same clock time one calendar day later, in ms. */
    public static long getNextDay(long millis) {
        return addDays(millis, 1);
    }

    private static long addDays(long millis, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }
}

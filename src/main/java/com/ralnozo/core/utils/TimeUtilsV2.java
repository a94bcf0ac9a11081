package com.ralnozo.core.utils;

import android.text.TextUtils;

import com.ralnozo.core.constant.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtilsV2 {

    /**
     * Now by the server's clock, in ms: local time plus the offset fetched from the server (0 until
     * it is known).
     */
    public static long getServiceTime() {
        return System.currentTimeMillis() + Constants.TIME_SERVER_LOCAL_D_VALUE;
    }

    /**
     * A server time text in ms (local time zone). Reads "yyyy-MM-dd HH:mm:ss",
     * "yyyy-MM-dd HH:mm", "yyyy-MM-dd", and digits as a unix time (10 digits in seconds,
     * otherwise ms). Empty or unreadable text gives 0.
     */
    public static long string2Millis(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        time = time.trim();
        if (time.matches("\\d+")) {
            long value = Long.parseLong(time);
            return time.length() <= 10 ? value * 1000 : value;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            if (time.length() != pattern.length()) {
                continue;
            }
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setLenient(false);
            try {
                return format.parse(time).getTime();
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0;
    }
}

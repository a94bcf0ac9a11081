package com.ralnozo.core.utils.log4j;

import android.util.Log;

/**
 * Logging for play logs, start-up and crashes, written to logcat.
 */
public class Log4j4Lava {

    private Log4j4Lava() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }
}

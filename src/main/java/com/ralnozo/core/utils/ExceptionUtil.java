package com.ralnozo.core.utils;

import android.util.Log;

/**
 * Writes caught exceptions to the log instead of dropping them.
 */
public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    public static void printExceptionStackTrace(Throwable e) {
        if (e != null) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    /**
     * For uncaught exceptions: names the thread that died.
     */
    public static void printThrowableStackTrace(Thread thread, Throwable e) {
        String name = thread == null ? "unknown" : thread.getName();
        Log.e(TAG, "uncaught exception in thread " + name + "\n" + Log.getStackTraceString(e));
    }
}

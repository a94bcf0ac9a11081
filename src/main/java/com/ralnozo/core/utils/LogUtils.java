/*
 * Forwards messages at five levels, from verbose to error, to android.util.Log. String.valueOf
 * turns a null message into the text "null" before it is passed on.
 */
package com.ralnozo.core.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under the "Lava" tag.
 */
public class LogUtils {

    private static final String TAG = "Lava";

    public static void v(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Like d(msg), this goes through the two-argument form, so each level converts the message in
     * one place only.
     */
    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
